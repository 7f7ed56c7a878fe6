/*
 * Suspends the caller until the given gate's await call returns.
 */
package unnamed

class GateTrigger(private val mode: Int, private val gate: Gate) {

    suspend operator fun invoke() {
        gate.await()
    }
}
