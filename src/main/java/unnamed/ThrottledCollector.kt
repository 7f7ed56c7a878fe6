/*
 * Runs the handler on each given value and emits its result to the supplied collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ThrottledCollector(private val handler: suspend (Any?) -> Any?) {

    suspend operator fun invoke(effect: FlowCollector<Any?>, value: Any?) {
        val result = handler(value)
        effect.emit(result)
    }
}
