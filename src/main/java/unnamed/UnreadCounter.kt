/*
 * The unread chat message total shared by the screens.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

object UnreadCounter {
    val count = MutableStateFlow(0)
}
