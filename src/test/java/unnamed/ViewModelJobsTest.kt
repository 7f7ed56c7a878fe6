/*
 * Drives the app's view models, loaders and download tasks end to end over HTTP against the server
 * held by ForumJobsTest. Robolectric runs the main-looper work inside the JVM. Each test sets up
 * state, often with a ForumRepository login, then starts an action. It polls the exposed state
 * with waitFor until the job settles, then asserts on the state and, where it helps, on what the
 * server now returns. The tests share global state: ServerConfig.baseUrl, the client cookie jar,
 * AppSession, UnreadCounter and DownloadManager. A test that points baseUrl at a dead address
 * makes every later request in that test fail.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableStateOf
import java.io.File
import kotlinx.coroutines.flow.update
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The jobs of the state layer, through the view models and their loaders, against the forum server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ViewModelJobsTest {
    /**
     * Some tests redirect baseUrl to a dead port, so it is reset before each test. Clearing the
     * cookie jar means no request carries a session cookie from an earlier login.
     */
    @Before
    fun pointAtServer() {
        ServerConfig.baseUrl.value = ForumJobsTest.server.baseUrl()
        ForumApiClient.cookieJar.clear()
    }

    /**
     * Checks done every 20 ms and drains the Robolectric main looper each round, so work posted to
     * the main thread gets to run. After 20 seconds the test fails with the given name in the
     * message.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun latestThreadsPreviewsAndSearch() {
        val vm = SearchViewModel()
        // The view model loads the latest threads on creation. The server pages by 10 and holds
        // more threads than that, so the first page is full and hasMore must be true. loadPending
        // must be false so the checks see a finished load.
        waitFor("first page") { vm.state.value.items.size == 10 && !vm.state.value.loadPending }
        assertTrue(vm.state.value.hasMore)
        // Previews arrive after the list and are keyed by tid. Every preview key must belong to a
        // listed thread.
        waitFor("previews") { vm.state.value.threads.isNotEmpty() }
        assertTrue(vm.state.value.threads.keys.all { tid -> vm.state.value.items.any { it.tid == tid } })

        val card = vm.state.value.items.first()
        vm.state.update { it.copy(keyword = card.title) }
        vm.search()
        // Searching for the first card's exact title must return that thread as the first result,
        // with no error.
        waitFor("search") { vm.state.value.searchResults != null }
        assertEquals(card.tid, vm.state.value.searchResults!!.first().tid)
        assertNull(vm.state.value.searchError)

        vm.reset()
        assertEquals("", vm.state.value.keyword)
        assertNull(vm.state.value.searchResults)
        // A reset stops a search still running: neither its results nor an error come back afterwards.
        vm.state.update { it.copy(keyword = card.title) }
        vm.search()
        vm.reset()
        // There is no state change to wait for, since the check is that nothing arrives. So this
        // waits a fixed 1.5 s while draining the looper.
        val settle = System.currentTimeMillis() + 1_500
        while (System.currentTimeMillis() < settle) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertNull(vm.state.value.searchResults)
        assertNull(vm.state.value.searchError)

        // From here on, every request goes to port 1 of the loopback address, so any search that
        // reaches the network fails.
        ServerConfig.baseUrl.value = "http://127.0.0.1:1"
        // A blank keyword is turned away before any request. searchLoading is already false when
        // search() returns, with no wait needed.
        vm.state.update { it.copy(keyword = "  ") }
        vm.search()
        assertFalse(vm.state.value.searchLoading)
        vm.state.update { it.copy(keyword = card.title) }
        vm.search()
        // The failed search sets an error, clears the loading flag and leaves the results null.
        waitFor("search failure") { vm.state.value.searchError != null }
        assertFalse(vm.state.value.searchLoading)
        assertNull(vm.state.value.searchResults)
    }

    @Test
    fun commentVoteAndDeleteThroughCommentAction() {
        // The holder's later votes and deletes depend on this login's session cookie.
        assertTrue(runBlocking { ForumRepository().login("alice", "secret") }.success)
        val holder = ThreadStateHolder(1)
        waitFor("detail") { holder.state.value.detail != null }
        val comment = holder.state.value.detail!!.comments[0]
        // Action code 1 on a comment is an upvote, as the wait for likes + 1 shows.
        CommentAction(holder, comment, 1).invoke()
        waitFor("vote") { holder.state.value.detail!!.comments[0].likes == comment.likes + 1 }
        // votingPid goes back to null only once the vote job has finished.
        waitFor("vote done") { holder.state.value.votingPid == null }

        val likes = holder.state.value.detail!!.likes
        // voteThread suspends, so runBlocking makes sure the likes count is final before the
        // assertion.
        runBlocking { voteThread(holder, holder.repository, true) }
        assertEquals(likes + 1, holder.state.value.detail!!.likes)

        // Thread 1 starts with 12 comments and the server shows 10 per page. The new comment
        // therefore appears on page 2, and the last entry there is taken to be alice's own.
        assertTrue(runBlocking { holder.repository.postComment(1, "待删除") }.success)
        holder.load(2)
        waitFor("page 2") { holder.state.value.page == 2 && !holder.state.value.refreshing }
        val comments = holder.state.value.detail!!.comments
        val mine = comments.last()
        // Seeded comments alternate between alice and bob, so this picks a comment by someone
        // else. The server refuses to delete it, the toast carries the server's message, and the
        // comment list stays unchanged.
        CommentAction(holder, comments.first { it.user != mine.user }, 3).invoke()
        waitFor("refused delete") { holder.state.value.toast != null && !holder.state.value.deleting }
        assertEquals("无权删除该回复", holder.state.value.toast)
        assertEquals(comments, holder.state.value.detail!!.comments)
        CommentAction(holder, mine, 3).invoke()
        waitFor("delete") { holder.state.value.toast == "删除成功" && !holder.state.value.deleting }
        assertTrue(holder.state.value.detail!!.comments.none { it.pid == mine.pid })
        // Reading page 2 again from the server confirms the delete reached the server, not only
        // local state.
        assertTrue(runBlocking { holder.repository.getThreadDetail(1, 2) }.comments.none { it.pid == mine.pid })
    }

    @Test
    fun voteRefusedShowsServerMessage() = runBlocking {
        val holder = ThreadStateHolder(1)
        // Runs the vote job directly in this coroutine without logging in. 999_999 names no
        // thread, but the server checks for a session first. Its "请登录后再操作" reply ends up in
        // state.error.
        ThreadVoteCoroutine(holder, false, 999_999, null).invoke(this)
        assertEquals("请登录后再操作", holder.state.value.error)
    }

    @Test
    fun chatSummariesCountUnreadAndSignOutOnForumError() = runBlocking {
        val repo = ForumRepository()
        assertTrue(repo.login("alice", "secret").success)
        // ChatUiState is built from positional arguments. This same empty value is what a forum
        // error must reset the state to.
        val state = MutableStateFlow(ChatUiState(emptyList(), false, false, null, false, 0))
        // The seeded chats between alice (uid 1) and bob (uid 2) give a summary for uid 2. The sum
        // of unread counts across summaries is published to UnreadCounter.
        loadChatSummaries(state, repo, false)
        assertTrue(state.value.chats.any { it.uid == 2L })
        assertEquals(state.value.chats.sumOf { it.unread }, UnreadCounter.count.value)

        // After logout the server no longer accepts the session. That failure must reset the chat
        // state to empty and clear AppSession's user.
        repo.logout()
        loadChatSummaries(state, repo, true)
        assertEquals(ChatUiState(emptyList(), false, false, null, false, 0), state.value)
        assertNull(AppSession.currentUserId)
    }

    @Test
    fun profileListsLoadAndDropThreads() = runBlocking {
        assertTrue(ForumRepository().login("alice", "secret").success)
        val vm = ProfileViewModel("1")
        // The type "thread" selects the user's own topics. The title argument is shown as given.
        vm.loadList("thread", "主题", 1)
        waitFor("profile threads") { !vm.state.value.listLoading && vm.state.value.list.isNotEmpty() }
        val list = vm.state.value.list
        assertEquals("主题", vm.state.value.listTitle)
        // The profile list must match page 1 of the same user's threads from the repository, in
        // the same order.
        assertEquals(ForumRepository().getThreads(1, "1").map { it.tid }, list.map { it.tid })
        // Previews are fetched for at least the first six items.
        assertTrue(vm.state.value.previews.keys.containsAll(list.take(6).map { it.tid }))

        // Removing a thread drops its list entry and its preview right away, since the assertions
        // follow with no wait.
        HiddenThreadCleaner(vm).removeThread(list[0].tid)
        assertTrue(vm.state.value.list.none { it.tid == list[0].tid })
        assertTrue(list[0].tid !in vm.state.value.previews)
    }

    @Test
    fun profileListFailureLeavesListAndShowsToast() {
        val vm = ProfileViewModel("1")
        // The address changes right after construction, so the list request fails. The failure
        // shows a toast, leaves the list empty and clears listLoading.
        ServerConfig.baseUrl.value = "http://127.0.0.1:1"
        vm.loadList("post", "回复", 1)
        waitFor("failure") { vm.state.value.toast != null }
        assertTrue(vm.state.value.list.isEmpty())
        assertEquals(false, vm.state.value.listLoading)
    }

    @Test
    fun forumThreadListPagedAndSorted() {
        val vm = ThreadListOwner(1)
        vm.load(true)
        // load(true) starts from the first page and load(false) appends the next one. Each wait
        // ends when isFetching drops, so the job has finished and not just begun.
        waitFor("page 1") { vm.state.value.loaded && !vm.isFetching }
        assertEquals(10, vm.state.value.threads.size)
        val newest = vm.state.value.threads.map { it.tid }
        vm.load(false)
        waitFor("page 2") { !vm.isFetching }
        assertEquals(20, vm.state.value.threads.size)
        // Pages until the server's list runs out. Forum 1 holds 25 seeded threads, and no tid may
        // appear twice across pages.
        while (vm.state.value.hasMore) {
            vm.load(false)
            waitFor("next page") { !vm.isFetching }
        }
        assertTrue(vm.state.value.threads.size >= 25)
        assertEquals(vm.state.value.threads.size, vm.state.value.threads.map { it.tid }.toSet().size)

        // The keyword field carries the sort name here. On the server, "btime" orders by last
        // reply instead of creation time, so page 1 differs from the newest-first order.
        vm.state.update { it.copy(keyword = "btime") }
        vm.load(true)
        waitFor("sorted page 1") { vm.state.value.threads.size == 10 && !vm.isFetching }
        assertTrue(vm.state.value.threads.map { it.tid } != newest)
    }

    @Test
    fun forumThreadListFailureEndsLoading() {
        ServerConfig.baseUrl.value = "http://127.0.0.1:1"
        val vm = ThreadListOwner(1)
        vm.load(true)
        // Even a failed first load must set loaded, so the wait can end. It leaves an error,
        // loading false and no threads.
        waitFor("failure") { vm.state.value.loaded && !vm.isFetching }
        assertTrue(vm.state.value.error!!.isNotEmpty())
        assertEquals(false, vm.state.value.loading)
        assertTrue(vm.state.value.threads.isEmpty())
    }

    @Test
    fun updateApkDownloadsWithProgressAndResumes() {
        // refresh(true) reads the server's update.json, whose url points at the 300,000-byte apk.
        val info = runBlocking { UpdateInfoParser.INSTANCE.refresh(true) }!!
        val id = DownloadManager.enqueue(info.url, "app.apk")
        // Waits until the task leaves both PENDING and RUNNING, whatever the final status. A
        // failure then shows in the next assertion instead of as a timeout.
        waitFor("download") { DownloadManager.findTask(id)!!.status != TaskStatus.PENDING && DownloadManager.findTask(id)!!.status != TaskStatus.RUNNING }
        val task = DownloadManager.findTask(id)!!
        assertEquals(TaskStatus.DONE, task.status)
        assertEquals(300_000L, task.totalBytes)
        assertEquals(300_000L, task.downloadedBytes)
        val full = File(task.filePath!!)
        // The saved name is the task id joined to the file name from the server's
        // Content-Disposition header, not the "app.apk" passed to enqueue.
        assertEquals("$id-forum-1.1.0.apk", full.name)
        // 300,000 bytes / 1024 = 292.97 KB, which is shown with one decimal as 293.0 KB.
        assertEquals("已完成 · 293.0 KB / 293.0 KB", DownloadManager.statusText(task) + " · " + DownloadManager.formatSize(task.downloadedBytes) + " / " + DownloadManager.formatSize(task.totalBytes))

        // A part file from an earlier attempt is resumed with a Range request.
        val resumeId = 1_000L
        // A task with a fixed id is put straight into the task map. A part file of 100,000 zero
        // bytes acts as a download that was cut off after 100,000 bytes.
        DownloadManager.tasks.update { it + (resumeId to DownloadTask(resumeId, info.url, "app.apk")) }
        DownloadManager.partFile(resumeId).writeBytes(ByteArray(100_000))
        // Invoking the task runs the download inside runBlocking. The server answers the Range
        // request with 206 and the bytes from 100,000 onward.
        runBlocking { FileDownloadTask(resumeId)() }
        val resumed = DownloadManager.findTask(resumeId)!!
        assertEquals(TaskStatus.DONE, resumed.status)
        assertEquals(300_000L, resumed.totalBytes)
        val bytes = File(resumed.filePath!!).readBytes()
        // The first 100,000 bytes are still the zeros from the part file, which proves the file
        // was appended to and not fetched again. The rest must equal the same range of the full
        // download.
        assertTrue(bytes.copyOf(100_000).all { it == 0.toByte() })
        assertTrue(full.readBytes().copyOfRange(100_000, 300_000).contentEquals(bytes.copyOfRange(100_000, 300_000)))
    }

    @Test
    fun downloadFailureEndsTaskWithError() {
        // The server has no such path and answers 404. The task fails with that status as its
        // error and is removed from activeCalls.
        val id = DownloadManager.enqueue(ServerConfig.baseUrl.value + "/download/missing.apk", "missing.apk")
        waitFor("failure") { DownloadManager.findTask(id)!!.status == TaskStatus.FAILED }
        assertEquals("HTTP 404", DownloadManager.findTask(id)!!.error)
        assertTrue(!DownloadManager.activeCalls.containsKey(id))
    }

    @Test
    fun attachmentPreviewLoadsTextOrReportsError() = runBlocking {
        assertTrue(ForumRepository().login("alice", "secret").success)
        val client = ForumClientHolder.get()
        val attachments = client.getThreadDetail(1, 1).attachments
        val preview = mutableStateOf<AttachmentPreview?>(null)
        val loading = mutableStateOf(true)
        val errors = mutableListOf<String>()
        // readme.txt is the seeded free attachment and holds text, so its preview loads and
        // loading ends false.
        val free = attachments.first { it.gold == 0 }
        AttachmentPreviewLoader(client::fetchAttachmentUrl, free).loadPreview(preview, loading) { errors += it }
        assertEquals(free.name, preview.value!!.name)
        assertTrue(preview.value!!.content.isNotBlank())
        assertEquals(false, loading.value)

        loading.value = true
        // tools.zip costs 20 gold. The server answers downfile with the price, which becomes the
        // payment message. The earlier preview is left in place.
        val paid = attachments.first { it.gold > 0 }
        AttachmentPreviewLoader(client::fetchAttachmentUrl, paid).loadPreview(preview, loading) { errors += it }
        assertEquals(listOf("该附件需要支付 ${paid.gold} 金币后才能下载"), errors)
        assertEquals(free.name, preview.value!!.name)
        assertEquals(false, loading.value)

        // A load cancelled while the address is fetched stops without an error.
        val cancelled = launch(start = CoroutineStart.UNDISPATCHED) {
            AttachmentPreviewLoader({ awaitCancellation() }, free).loadPreview(preview, loading) { errors += it }
        }
        cancelled.cancelAndJoin()
        // Only the paid attachment's message is in errors.
        assertEquals(1, errors.size)
    }

    @Test
    fun imageBlockLoadsItsBitmapThroughTheAppsLoader() = runBlocking {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as top.syvira.forum.ForumApp
        val image = ForumClientHolder.get().getThreadDetail(1, 1).blocks
            .filterIsInstance<top.syvira.forum.data.model.ContentBlock.Image>().first()
        val loader = app.newLoader(app)
        // The seeded image is a 3×2 PNG, so the loader must decode real bytes.
        val bitmap = loader.execute(RemoteResource(image.url))!!
        assertEquals(3, bitmap.width)
        assertEquals(2, bitmap.height)
        // The repeated request gives back the very same object, so the loader serves it from
        // memory. An unknown path makes the server answer 404, and the load fails.
        assertTrue(bitmap === loader.execute(RemoteResource(image.url)))
        assertTrue(runCatching { loader.execute(RemoteResource(image.url + ".missing")) }.isFailure)
    }

    @Test
    fun forumListLoadsItsGroups() {
        val vm = ForumViewModel()
        waitFor("forum groups") { vm.state.value.groups.isNotEmpty() }
        // The server seeds three forums in two groups.
        assertTrue(vm.state.value.groups.flatMap { it.forums }.size >= 3)
        assertNull(vm.state.value.error)

        val groups = vm.state.value.groups
        // A failing refresh keeps the groups already shown and reports an error, with both
        // refreshing and loading cleared.
        ServerConfig.baseUrl.value = "http://127.0.0.1:1"
        vm.load(true)
        waitFor("refresh failure") { vm.state.value.error != null }
        assertEquals(groups, vm.state.value.groups)
        assertFalse(vm.state.value.refreshing || vm.state.value.loading)
    }

    @Test
    fun loginRefusedThenSignedIn() {
        val vm = LoginViewModel()
        vm.login("alice", "wrong")
        waitFor("refusal") { !vm.state.value.loading && vm.state.value.error != null }
        // A wrong password brings back the server's refusal text as message, with no user set.
        assertEquals("用户名或密码错误", vm.state.value.message)
        assertNull(vm.state.value.user)
        // The spaces around the name are trimmed before sign-in, because the server matches names
        // exactly.
        vm.login(" alice ", "secret")
        waitFor("sign-in") { vm.state.value.success }
        assertEquals("alice", vm.state.value.user)
        assertEquals("登录成功", vm.state.value.message)
        assertNull(vm.state.value.error)
    }

    @Test
    fun loginFailureResumesIntoTheErrorState() {
        // Binding port 0 gets a free port, and closing the socket at once leaves that port most
        // likely unused. The login connection then fails.
        val port = java.net.ServerSocket(0).use { it.localPort }
        ServerConfig.baseUrl.value = "http://localhost:$port"
        val vm = LoginViewModel()
        vm.login("alice", "secret")
        waitFor("failure") { !vm.state.value.loading && vm.state.value.error != null }
        assertFalse(vm.state.value.success)
        assertNull(vm.state.value.user)
    }

    @Test
    fun registerThenLogout() {
        val vm = LoginViewModel()
        // alice already exists. The passwords match, so the server refuses with "用户名已存在".
        vm.register("alice", "pw", "pw", "")
        waitFor("refusal") { !vm.state.value.loading && vm.state.value.error != null }
        assertEquals("用户名已存在", vm.state.value.message)
        // The name is trimmed before registering. Success signs the new user in, which sets
        // AppSession.loginUser.
        vm.register(" carol ", "pw", "pw", "carol@example.org")
        waitFor("register") { vm.state.value.success }
        assertEquals("carol", vm.state.value.user)
        assertEquals("carol", AppSession.loginUser.value)
        // Logging out clears success and AppSession's user.
        vm.logout()
        waitFor("logout") { !vm.state.value.success }
        assertNull(AppSession.loginUser.value)
    }

    @Test
    fun publishRefusedThenPublished() {
        runBlocking { ForumRepository().login("alice", "secret") }
        val vm = PublishViewModel()
        // The editor starts with an empty title and content, so publishing is refused with
        // "标题和内容不能为空" and no postId is set.
        vm.publish(2)
        waitFor("refusal") { !vm.state.value.submitting && vm.state.value.message != null }
        assertEquals("标题和内容不能为空", vm.state.value.message)
        assertNull(vm.state.value.postId)
        vm.state.update { it.copy(title = "新帖", content = "<p>正文</p>", message = null) }
        vm.publish(2)
        waitFor("publish") { vm.state.value.postId != null }
        // A successful publish clears the editor's title. postId is the tid the server returned,
        // so the thread can be read back.
        assertEquals("", vm.state.value.title)
        assertEquals("新帖", runBlocking { ForumClientHolder.get().getThreadDetail(vm.state.value.postId!!, 1) }.title)
    }

    @Test
    fun postEditSavesTheEditorsFields() {
        val client = ForumClientHolder.get()
        val tid = runBlocking {
            ForumRepository().login("alice", "secret")
            // raw holds the reply JSON, and its "id" field is the new thread's tid.
            client.publishThread("待编辑", "<p>旧内容</p>", 2, emptyList(), 0, false).raw!!.getLong("id")
        }
        // The edit screen works on the root post's pid, not on the tid.
        val vm = PostEditViewModel(runBlocking { client.getThreadDetail(tid, 1) }.rootPid)
        waitFor("edit data") { vm.state.value.editData != null }
        assertEquals("待编辑", vm.state.value.title)
        vm.updateTitle("已编辑")
        vm.submit()
        waitFor("save") { vm.state.value.success }
        assertEquals("编辑成功", vm.state.value.message)
        assertEquals("已编辑", runBlocking { client.getThreadDetail(tid, 1) }.title)

        // Signed in as bob, the same view model's submit is refused because the post belongs to
        // alice. The title on the server stays as alice left it.
        runBlocking { ForumRepository().login("bob", "secret") }
        vm.updateTitle("被改")
        vm.submit()
        waitFor("refusal") { !vm.state.value.success && !vm.state.value.submitting }
        assertEquals("无权编辑该帖子", vm.state.value.message)
        assertEquals("已编辑", runBlocking { client.getThreadDetail(tid, 1) }.title)
        // An unknown pid ends loading with an error and no edit data.
        val missing = PostEditViewModel(999_999)
        waitFor("missing post") { !missing.state.value.loading }
        assertNull(missing.state.value.editData)
        assertTrue(missing.state.value.error!!.isNotBlank())
    }

    @Test
    fun threadDetailPagesAndSubComments() {
        val vm = ThreadStateHolder(1)
        waitFor("detail") { vm.state.value.detail != null }
        val withSubs = vm.state.value.detail!!.comments.first { it.subCount > 0 }
        // Action code 0 opens a comment's replies. The seeded second comment of thread 1 has
        // three, which fit on one server page of 10.
        CommentAction(vm, withSubs, 0).invoke()
        waitFor("replies") { vm.state.value.subComments.containsKey(withSubs.pid) }
        assertEquals(withSubs.subCount, (vm.state.value.subComments[withSubs.pid] as List<*>).size)
        // Page 2 holds comments from the 11th onward, so the comment with replies is not on it.
        vm.load(2)
        waitFor("page 2") { vm.state.value.page == 2 && !vm.state.value.refreshing }
        assertEquals(2, vm.state.value.detail!!.page)
        assertTrue(vm.state.value.detail!!.comments.none { it.pid == withSubs.pid })
        val missing = ThreadStateHolder(999_999)
        waitFor("missing thread") { !missing.state.value.loading }
        assertNull(missing.state.value.detail)
        assertTrue(missing.state.value.error!!.isNotBlank())
    }

    @Test
    fun editorImageUploadAppendsToTheContent() {
        runBlocking { ForumRepository().login("alice", "secret") }
        val vm = PostEditViewModel(runBlocking { ForumClientHolder.get().getThreadDetail(1, 1) }.rootPid)
        waitFor("edit data") { vm.state.value.editData != null }
        val before = vm.state.value.content
        // The server stores uploads without looking at their content, so three bytes are enough.
        val file = File.createTempFile("pic", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        vm.uploadImage(RuntimeEnvironment.getApplication(), Uri.fromFile(file))
        waitFor("upload") { vm.state.value.message == "图片已插入正文" }
        // The image tag is appended on a new line after the existing content, with the server's
        // base address in front of the stored path. The title is left untouched.
        assertTrue(vm.state.value.content.startsWith(before + "\n<img src=\"" + ForumJobsTest.server.baseUrl()))
        assertEquals(vm.state.value.editData!!.title, vm.state.value.title)
        assertFalse(vm.state.value.uploadingImage)

        val content = vm.state.value.content
        // An empty file makes the server reply "没有上传文件", and the content stays as it was.
        val empty = File.createTempFile("empty", ".png")
        vm.uploadImage(RuntimeEnvironment.getApplication(), Uri.fromFile(empty))
        waitFor("refused upload") { !vm.state.value.uploadingImage && vm.state.value.message != "图片已插入正文" }
        assertEquals("没有上传文件", vm.state.value.message)
        assertEquals(content, vm.state.value.content)
    }

    @Test
    fun avatarUploadReloadsTheProfile() {
        runBlocking { ForumRepository().login("alice", "secret") }
        val vm = ProfileViewModel("1")
        val file = File.createTempFile("face", ".png").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        waitFor("profile") { vm.state.value.profile != null }
        val before = vm.state.value.profile!!.avatar
        vm.uploadAvatar(RuntimeEnvironment.getApplication(), Uri.fromFile(file))
        // The server stores the new avatar under upload/, so the reloaded profile's avatar address
        // changes.
        waitFor("new avatar") { vm.state.value.profile!!.avatar != before }
        assertTrue(vm.state.value.profile!!.avatar.contains("/upload/"))
        assertFalse(vm.state.value.saving)
    }

    @Test
    fun chatHistoryAndSend() {
        runBlocking { ForumRepository().login("alice", "secret") }
        // Opens the chat with uid 2, bob, who shares seeded history with alice.
        val vm = ChatController(2)
        waitFor("history") { !vm.state.value.loading }
        vm.send("你好 bob")
        waitFor("sent") { vm.state.value.messages.any { it.content == "你好 bob" && it.mine } }
        // uid 999 does not exist, so the server refuses the message with "用户不存在".
        val stranger = ChatController(999)
        stranger.send("在吗")
        waitFor("refusal") { stranger.state.value.error != null }
        assertEquals("用户不存在", stranger.state.value.error)
    }
}
