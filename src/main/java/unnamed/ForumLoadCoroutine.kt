/*
 * Suspend loaders that drive UI state flows. Each one marks the flow as loading or refreshing,
 * runs a client or repository call inside runCatching, then writes either the result or an error
 * message back through update. loadPage also moves the view model's page counter forward and
 * records seen ids.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

suspend fun loadFirstPage(state: MutableStateFlow<SearchUiState>, api: ForumClient, refresh: Boolean) {
    // A full spinner shows only on a first load with no items; a refresh keeps the list visible
    // and sets refreshing instead.
    state.update { it.copy(loading = !refresh && it.items.isEmpty(), refreshing = refresh, error = null) }
    runCatching { api.loadThreadPage(1, state.value.order).items }.onSuccess { threads ->
        state.update { it.copy(items = threads, loading = false, refreshing = false) }
    }.onFailure { failure ->
        state.update { it.copy(loading = false, refreshing = false, error = ErrorMessages.describe(failure)) }
    }
}

suspend fun loadPage(viewModel: SearchViewModel, api: ForumClient, refresh: Boolean) {
    val state = viewModel.state
    if (refresh) {
        viewModel.page = 1
        state.update { it.copy(loading = it.items.isEmpty(), refreshing = true, error = null) }
    } else state.update { it.copy(loadingMore = true, error = null) }
    // The page only moves forward after success, so a failed request retries the same page next
    // time; a refresh resets it to 1 so results replace the list.
    runCatching { api.loadThreadPage(viewModel.page, state.value.order) }.onSuccess { result ->
        val next = if (viewModel.page == 1) result.items else state.value.items + result.items
        // Threads already on screen may come back on a later page; keep the first copy of each tid.
        state.update {
            // Paging continues only if the server reports more pages and this page had items. For
            // example, hasMore=true with zero items stops paging.
            it.copy(
                items = next.distinctBy { card -> card.tid },
                loading = false,
                refreshing = false,
                loadingMore = false,
                error = null,
                hasMore = result.hasMore && result.items.isNotEmpty(),
                loadPending = false
            )
        }
        viewModel.page += 1
        viewModel.started = false
        // Seen ids are read after deduplication, so they match the tids now in state.
        viewModel.fetchNewThreads(ArrayList(state.value.items.map { item -> item.tid }))
    }.onFailure { failure ->
        state.update {
            it.copy(
                loading = false,
                refreshing = false,
                loadingMore = false,
                error = ErrorMessages.describe(failure),
                loadPending = false
            )
        }
        viewModel.started = false
    }
}

suspend fun loadChatSummaries(state: MutableStateFlow<ChatUiState>, repo: ForumRepository, refresh: Boolean) {
    state.update { it.copy(loading = !refresh && it.chats.isEmpty(), refreshing = refresh, error = null) }
    runCatching { repo.getChatSummaries() }.onSuccess { chats ->
        UnreadCounter.count.value = chats.sumOf { chat -> chat.unread }
        state.update { it.copy(chats = chats, loading = false, refreshing = false, unread = UnreadCounter.count.value) }
    }.onFailure { failure ->
        if (failure is ForumException) {
            // A ForumException signs the user out, zeroes the counter and replaces the whole state
            // instead of showing an error.
            AppSession.save(0L, null)
            AppSession.setToken("")
            UnreadCounter.count.value = 0
            state.update { ChatUiState(emptyList(), false, false, null, false, 0) }
        } else {
            state.update { it.copy(loading = false, refreshing = false, error = ErrorMessages.describe(failure)) }
        }
    }
}

suspend fun voteThread(holder: ThreadStateHolder, client: ForumClient, like: Boolean) {
    val state = holder.state
    state.update { it.copy(sending = true) }
    // A thrown exception becomes null and is treated like an unsuccessful result.
    val result = runCatching { client.votePost(holder.threadId, if (like) "thread1" else "thread2") }.getOrNull()
    state.update { it.copy(sending = false) }
    if (result?.success == true) {
        state.update { current ->
            val detail = current.detail
            if (detail != null) {
                // Only the matching counter goes up locally, and only when detail is already
                // loaded.
                current.copy(detail = if (like) detail.copy(likes = detail.likes + 1) else detail.copy(dislikes = detail.dislikes + 1))
            } else current
        }
    } else state.update { it.copy(error = result?.message ?: "操作失败") }
}
