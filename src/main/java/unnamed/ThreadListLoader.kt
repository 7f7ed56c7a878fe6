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
    val firstPage: Boolean,
    val title: String,
    val page: Int,
    val type: String,
    val userId: String
) {


    suspend fun refresh(
        scope: CoroutineScope
    ) {
        with(viewModel) {
            // With firstPage the list is cleared for a fresh load. Otherwise the old entries stay
            // visible while loading.
            state.update {
                it.copy(
                    listLoading = true,
                    listTitle = title,
                    page = page,
                    list = if (firstPage) emptyList() else it.list,
                    toast = null
                )
            }
            val result = runCatching {
                // Any type other than "thread" or "post" loads collections.
                when (type) {
                    "thread" -> repository.getThreads(page, userId)
                    "post" -> repository.getUserThreads(page, userId)
                    else -> repository.getCollections(page, userId)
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
                    list = (if (firstPage) list else s.list + list).distinctBy(ThreadCard::tid),
                    previews = s.previews + previews,
                    listLoading = false,
                    hasMore = list.isNotEmpty()
                )
            }
        }
    }
}
