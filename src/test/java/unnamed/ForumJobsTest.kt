/*
 * Runs the client's jobs end to end against one local ForumServer: forums, thread pages, thread
 * detail, login, posting, editing, deleting, uploads, attachments, search, profiles, chat, votes
 * and the update check. All tests share that server's data, so tests that create content give it
 * nanoTime-based names to find their own rows.
 */
package unnamed

import forumserver.ForumServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import top.syvira.forum.data.model.ContentBlock
import top.syvira.forum.data.model.UploadedFile

/** Each job of the network layer, through ForumClient and ForumRepository, against the forum server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ForumJobsTest {
    private val client = ForumClient()
    private val repo = ForumRepository()

    companion object {
        // The server starts on first use and is kept for the whole class, so data one test writes
        // is visible to the tests after it.
        val server: ForumServer by lazy { ForumServer.start(0) }
    }

    @Before
    fun pointAtServer() {
        // UrlBuilder reads baseUrl on each build, so setting it here sends every call to this
        // server. Clearing the cookies makes each test start logged out.
        ServerConfig.baseUrl.value = server.baseUrl()
        ForumApiClient.cookieJar.clear()
    }

    private fun login() = runBlocking { assertTrue(repo.login("alice", "secret").success) }

    @Test
    fun forumList() = runBlocking {
        val groups = client.getForumList()
        assertEquals(2, groups.size)
        assertTrue(groups.flatMap { it.forums }.any { it.id == 1L })
    }

    @Test
    fun threadListPagedAndSorted() = runBlocking {
        // Page 1 is full at 10 cards with more to come, while page 3 reports that nothing follows.
        val first = client.loadForumPage(1, 1, "new")
        assertEquals(10, first.items.size)
        assertTrue(first.hasMore)
        val last = client.loadForumPage(1, 3, "new")
        assertFalse(last.hasMore)
        // The "btime" order must give a different first page than "new"; loadThreadPage with "new"
        // must also return a page of 10.
        val byReply = client.loadForumPage(1, 1, "btime")
        assertTrue(byReply.items.map { it.tid } != first.items.map { it.tid })
        assertEquals(10, client.loadThreadPage(1, "new").items.size)
    }

    @Test
    fun threadDetailWithBlocksCommentsAndSubComments() = runBlocking {
        val detail = client.getThreadDetail(1, 1)
        assertTrue(detail.blocks.any { it is ContentBlock.Image })
        assertTrue(detail.blocks.any { it is ContentBlock.Video })
        assertTrue(detail.blocks.any { it is ContentBlock.Audio })
        assertEquals(10, detail.comments.size)
        assertEquals(2, detail.pageCount)
        // Fetching page 1 of the replies under the first comment that has any must return exactly
        // subCount of them.
        val withSubs = detail.comments.first { it.subCount > 0 }
        assertEquals(withSubs.subCount, client.getSubComments(withSubs.pid, 1).size)
        assertTrue(client.getThreadDetail(1, 2).comments.isNotEmpty())
        assertNotNull(client.getThreadPreview(1, false))
    }

    @Test
    fun loginRegisterLogout() = runBlocking {
        assertFalse(repo.login("alice", "wrong").success)
        login()
        assertEquals("1", AppSession.currentUserId)
        // nanoTime keeps the name unique on a server whose accounts outlive each test. Registering
        // also logs the new user in, as the loginUser check shows.
        val name = "u" + System.nanoTime()
        assertTrue(repo.register(name, "pw", "pw", "$name@example.org").success)
        assertEquals(name, AppSession.loginUser.value)
        repo.logout()
        assertEquals(null, AppSession.currentUserId)
        // After logout, starring must fail, which shows the session cookie is gone.
        assertFalse(client.starThread(1).success)
    }

    @Test
    fun postReplyEditDelete() = runBlocking {
        login()
        val title = "t" + System.nanoTime()
        assertTrue(client.publishThread(title, "body", 1, emptyList(), 0, false).success)
        val tid = client.loadForumPage(1, 1, "new").items.first { it.title == title }.tid
        assertTrue(client.postComment(tid, "first\nreply").success)
        val detail = client.getThreadDetail(tid, 1)
        // The reply just posted is the only comment, and the opening post is reached through
        // rootPid instead; its edit data is marked as a thread.
        assertEquals(1, detail.comments.size)
        val edit = client.getPostEditData(detail.rootPid)
        assertTrue(edit.isThread)
        assertEquals(title, edit.title)
        assertTrue(client.editPost(edit, "$title!", "new body", 1).success)
        assertEquals("$title!", client.getThreadDetail(tid, 1).title)
        assertTrue(client.deletePost(detail.comments[0].pid).success)
        assertTrue(client.getThreadDetail(tid, 1).comments.isEmpty())
        assertTrue(client.deleteThread(tid).success)
        // Once the thread is deleted, loading it must fail with the server's message for a missing
        // thread.
        val gone = runCatching { client.getThreadDetail(tid, 1) }.exceptionOrNull()
        assertEquals("帖子不存在", gone?.message)
    }

    @Test
    fun imageAndAttachmentUpload() = runBlocking {
        login()
        val file = File.createTempFile("pic", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val url = client.uploadImage(file)
        assertTrue(url.startsWith(server.baseUrl()))
        val (id, name) = client.uploadAttachment(file)
        assertEquals(file.name, name)
        val title = "a" + System.nanoTime()
        assertTrue(client.publishThread(title, "<img src=\"$url\">", 1, listOf(UploadedFile(id, 0, "note", false) to "a"), 0, false).success)
        assertTrue(repo.uploadAvatar(file).success)
    }

    @Test
    fun attachments() = runBlocking {
        val attachments = client.getThreadDetail(1, 1).attachments
        val free = attachments.first { it.gold == 0 }
        assertTrue(client.fetchAttachmentUrl(free.fileId).startsWith(server.baseUrl()))
        val paid = attachments.first { it.gold > 0 }
        // A paid attachment is refused with a message that names its gold price instead of
        // returning a URL.
        val e = runCatching { client.fetchAttachmentUrl(paid.fileId) }.exceptionOrNull()
        assertEquals("该附件需要支付 ${paid.gold} 金币后才能下载", e?.message)
    }

    @Test
    fun search() = runBlocking {
        val title = client.getThreadDetail(1, 1).title
        val hits = client.searchThreads(title, 0, 1)
        assertEquals(1L, hits.first().tid)
    }

    @Test
    fun profileAndItsLists() = runBlocking {
        login()
        val profile = repo.getUserProfile("1")
        assertEquals(1L, profile.uid)
        assertTrue(profile.isSelf)
        assertTrue(profile.registeredAt.isNotEmpty())
        assertTrue(repo.getThreads(1, "1").isNotEmpty())
        assertTrue(repo.getUserThreads(1, "1").isNotEmpty())
        assertTrue(client.starThread(2).success)
        // Collections are fetched with a null uid, meaning the logged-in user; thread 2, starred
        // just above, must be among them.
        assertTrue(repo.getCollections(1, null).any { it.tid == 2L })
    }

    @Test
    fun chat() = runBlocking {
        login()
        assertTrue(repo.getChatSummaries().any { it.uid == 2L })
        val text = "hi " + System.nanoTime()
        assertTrue(repo.sendChatMessage(2, text).success)
        val last = repo.getChatHistory(2).last()
        assertEquals(text, last.content)
        // The newest entry in the history with user 2 must be the text just sent, marked as the
        // user's own.
        assertTrue(last.mine)
    }

    @Test
    fun vote() = runBlocking {
        login()
        val before = client.getThreadDetail(1, 1).comments[0]
        assertTrue(client.votePost(before.pid, "post1").success)
        assertEquals(before.likes + 1, client.getThreadDetail(1, 1).comments[0].likes)
    }

    @Test
    fun updateCheck() = runBlocking {
        // refresh(true) is a manual check. The served release code 2 must be newer than the app's
        // version code to give the new-version text. checking must read false once the check has
        // ended.
        val info = UpdateInfoParser.INSTANCE.refresh(true)
        assertEquals(2, info?.code)
        assertEquals("发现新版本 ${info?.version}", UpdateInfoParser.result.value)
        assertEquals(false, UpdateInfoParser.checking.value)
    }
}
