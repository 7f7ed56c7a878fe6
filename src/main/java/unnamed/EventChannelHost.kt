/*
 * Receives event sources and publishes the latest one as Compose state, which Content renders
 * through hostContext.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

class EventChannelHost(
    val hostContext: HostContext
) : EventSink {
    val channel = MutationLock()
    val state = mutableStateOf<UiEvent?>(null)
    override suspend fun collect(source: EventSource) {
        val event = UiEvent(source)
        coroutineScope {
            // Each incoming source replaces the previous event, written inside channel.mutate.
            channel.mutate {
                state.value = event
            }
        }
    }

    @Composable
    fun Content(content: Any?) {
        val value = state.value
        // Nothing is drawn until the first event arrives.
        if (value == null) return
        // 384: changed flags handed on with the arguments
        hostContext.render(value, value.source, content, currentComposer, 384)
    }
}
