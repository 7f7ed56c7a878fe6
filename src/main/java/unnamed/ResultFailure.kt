/*
 * A failed outcome kept as a value, as runCatching does, so callers can test for it with
 * instanceof.
 */
package unnamed

class ResultFailure(@JvmField val exception: Throwable)

object ResultChecks {
    /** Rethrows the failure a resumed coroutine body was handed. */
    @JvmStatic fun throwOnFailure(result: Any?) {
        if (result is ResultFailure) throw result.exception
    }
}

object ResultValues {
    @JvmStatic fun exceptionOrNull(value: Any?): Throwable? = (value as? ResultFailure)?.exception
}
