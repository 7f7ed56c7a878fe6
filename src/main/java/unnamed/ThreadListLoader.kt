/*
 * Loads one page of threads into the ProfileViewModel's state. It first marks the list as loading, then
 * fetches by type, then fetches previews and merges everything in a single final update.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import top.syvira.forum.data.model.ThreadCard

class ThreadListLoader(
    val viewModel: ProfileViewModel,
    val showHidden: Boolean,
    val forumId: String,
    val page: Int,
    val type: String,
    val sortKey: String
) {


    suspend fun refresh(
        scope: CoroutineScope
    ) {
        val coordinator = viewModel
        with(coordinator) {
            // With showHidden the list is cleared for a fresh load. Otherwise the old entries stay
            // visible while loading.
            state.update {
                it.copy(
                    listLoading = true,
                    listTitle = forumId,
                    page = page,
                    list = if (showHidden) emptyList() else it.list,
                    toast = null
                )
            }
            val result = runCatching {
                // Any type other than "thread" or "post" loads collections.
                when (type) {
                    "thread" -> repository.getThreads(page, sortKey)
                    "post" -> repository.getUserThreads(page, sortKey)
                    else -> repository.getCollections(page, sortKey)
                }
            }
            val error = result.exceptionOrNull()
            // A fetch failure ends the load here with a toast, leaving list and previews
            // unchanged.
            if (error != null) {
                state.update { it.copy(listLoading = false, toast = ErrorMessages.describe(error)) }
                return
            }
            val list = result.getOrThrow()
            // Previews are requested for the first six threads only.
            val previewResult = runCatching {
                previewStore().refreshCache(list.take(6).map(ThreadCard::tid), false)
            }
            // A preview failure does not stop the load: the list is still shown, just without new
            // previews.
            val previews = previewResult.getOrNull() ?: emptyMap()
            for ((id, preview) in previews) {
                if (preview.hidden) {
                    HiddenIds.add(id)
                }
            }
            state.update { s ->
                s.copy(
                    list = (if (showHidden) list else s.list + list).distinctBy(ThreadCard::tid),
                    previews = s.previews + previews,
                    listLoading = false,
                    hasMore = list.isNotEmpty()
                )
            }
        }
    }
}
