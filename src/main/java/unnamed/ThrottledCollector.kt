/*
 * Runs the handler on each given value and emits its result to the supplied collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ThrottledCollector(private val handler: suspend (Any?) -> Any?) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emit(handler(value))
    }
}
