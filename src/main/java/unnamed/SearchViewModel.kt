/*
 * Keeps one mutable UI state for a thread listing and a keyword search, exposed read-only through
 * uiState. Construction starts a page load and two loadFirstPage calls in viewModelScope. A search
 * reads the keyword from state and runs performSearch, which converts hits into ThreadCard
 * entries, publishes them and hands their tids to fetchNewThreads. That method drops tids already
 * in the thread map or already claimed in seenTids, and launches loadNewThreads with the rest.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import top.syvira.forum.data.model.ThreadCard

class SearchViewModel : ViewModel()
{
    private val searchApi: ForumClient = ForumClientHolder.get()
    private val _uiState = MutableStateFlow(
        SearchUiState(emptyList(), emptyMap(), false, true, false, null, true, "new", false, false, "", null, false, null)
    )
    val uiState = _uiState.asStateFlow()
    val state: MutableStateFlow<SearchUiState> get() = _uiState
    private var searchJob: Job? = null
    var page: Int = 1
    var started = false
    /**
     * Holds the tids already passed on to loadNewThreads; nothing here removes from it, so each
     * tid is requested at most once, and every access locks on the set itself.
     */
    private val seenTids = LinkedHashSet<Long>()
    init {
         // forceRefresh skips the hasMore/loading check, and this first call sets started, so
         // every later load call returns at once.
         this.load(forceRefresh = true)
         viewModelScope.launch {
            loadFirstPage(state, searchApi, false)
        }

        viewModelScope.launch {
            loadFirstPage(state, searchApi, true)
        }
    }
    fun reset() {
        searchJob?.cancel()
        // Clears only the search fields; the thread map and seenTids stay, so tids found earlier
        // are not requested again.
        _uiState.update {
            it.copy(searchActive = false, keyword = "", searchResults = null, searchLoading = false, searchError = null)
        }
    }
    fun fetchNewThreads(tids: ArrayList<Number>)
    {
        val newTids: ArrayList<Number> = ArrayList()
        for (element in tids)
        {
            val tid = element.toLong()
            // Claim the tid only if it is neither loaded nor already requested.
            val isUnique = synchronized(seenTids) {
                // Short-circuiting means add runs only for tids missing from both; for example,
                // input [5, 5, 7] with 7 already loaded yields [5], since the second 5 finds
                // itself in seenTids.
                !_uiState.value.threads.containsKey(tid) && !seenTids.contains(tid) && seenTids.add(tid)
            }
            if (isUnique) {
                newTids.add(element)
            }
        }
        if (newTids.isNotEmpty())
            viewModelScope.launch {
                this@SearchViewModel.loadNewThreads(newTids)
            }
    }
    /** Loads the previews of the given tids into the thread map. */
    private suspend fun loadNewThreads(tids: ArrayList<Number>) {
        val previews = searchApi.refreshCache(tids.map { it.toLong() }, false)
        _uiState.update { it.copy(threads = it.threads + previews) }
    }

    fun load(forceRefresh: Boolean)
    {
        if (started) return
        // Without forcing, the call is also skipped when no more pages remain while a load is
        // still marked in progress.
        if (!forceRefresh && (!_uiState.value.hasMore && _uiState.value.loading)) return
        started = true
        viewModelScope.launch {
            loadPage(this@SearchViewModel, searchApi, forceRefresh)
        }
    }

    suspend fun performSearch(keyword: String) {
        _uiState.update { it.copy(searchLoading = true, searchError = null) }
        runCatching { searchApi.searchThreads(keyword, 1, 1) }
            .onSuccess { result ->
                val cards = result.map { hit ->
                    ThreadCard(
                        tid = hit.tid,
                        title = hit.title,
                        author = "",
                        uid = 0L,
                        avatar = "",
                        timeText = hit.timeText,
                        null,
                        null,
                        replyCount = hit.replies,
                        summary = hit.excerpt,
                        views = hit.views,
                        likes = hit.likes
                    )
                }
                _uiState.update {
                    it.copy(searchResults = cards, searchLoading = false)
                }
                val tids = cards.map { it.tid }
                // Only tids not yet loaded or claimed lead to a follow-up load.
                fetchNewThreads(ArrayList(tids))
            }
            .onFailure { err ->
                // A search cancelled by a reset or a newer search leaves the state to them.
                if (err is CancellationException) throw err
                _uiState.update {
                    it.copy(searchLoading = false, searchError = ErrorMessages.describe(err))
                }
            }
    }

    fun search() {
        searchJob?.cancel()
        val keyword = _uiState.value.keyword
        // A blank keyword returns before any state change or launch.
        if (keyword.isBlank()) return

        searchJob = viewModelScope.launch {
            this@SearchViewModel.performSearch(keyword)
        }
    }
}
