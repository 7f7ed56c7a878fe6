/*
 * Checks the helpers that turn raw server replies into app values. These are ForumApiClient's
 * error-page and exception messages, its JSON sniffing and toApiResponse, and HtmlParser's content
 * blocks, counters and published-time text. Each test calls the helpers directly with literal
 * input, with no server or shared state.
 */
package unnamed

import java.net.SocketTimeoutException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import top.syvira.forum.data.model.ContentBlock

class ParserErrorTest {
    @Test
    fun htmlErrorPagesGiveReadableMessages() {
        // The page title is cut before " - ". With no title tag, the title in a script alert is
        // used. Blank input and a page with neither give fixed messages.
        assertEquals("帖子不存在", ForumApiClient.parseHtmlErrorMessage("<html><head><title>帖子不存在 - 提示</title></head></html>"))
        assertEquals("请先登录", ForumApiClient.parseHtmlErrorMessage("<script>alert({title: '请先登录'})</script>"))
        assertEquals("服务器返回空内容", ForumApiClient.parseHtmlErrorMessage("  "))
        assertEquals("服务器返回异常页面", ForumApiClient.parseHtmlErrorMessage("<html><body></body></html>"))
    }

    @Test
    fun failuresBecomeForumExceptions() {
        // The error body is an HTML page. toApiException takes its message from the page title, so
        // the 404 status itself does not appear in the text.
        val http = HttpException(Response.error<String>(404, "<title>页面不存在 - HYBBS</title>".toResponseBody()))
        assertEquals("页面不存在", ForumApiClient.toApiException(http).message)
        assertEquals("网络超时，请检查网络后重试", ForumApiClient.toApiException(SocketTimeoutException()).message)
        assertEquals("请求失败：未知错误", ForumApiClient.toApiException(IllegalStateException()).message)
    }

    @Test
    fun badJsonIsNullAndHtmlRepliesThrow() {
        assertNull(ForumApiClient.parseJsonOrNull("{bad"))
        // An array is not accepted as a JSON object, though isJsonLike still counts it as
        // JSON-like after the leading spaces.
        assertNull(ForumApiClient.parseJsonOrNull("[1]"))
        assertTrue(ForumApiClient.isJsonLike("  [1]"))
        // An HTML reply where JSON was expected throws a ForumException whose message is the page
        // title.
        val e = runCatching { "<title>请先登录 - 提示</title>".toApiResponse() }.exceptionOrNull()
        assertEquals("请先登录", (e as ForumException).message)
        // Setting raw to null leaves out the parsed JSON kept on the result, so only the flag and
        // info fields are compared.
        assertEquals(ApiResponse(true, "ok"), """{"error":true,"info":"ok"}""".toApiResponse().copy(raw = null))
    }

    @Test
    fun contentBlocksKeepOrderLinksAndMedia() {
        val blocks = HtmlParser.parseContentBlocks(
            "<p>see <a href=\"http://x.org/a\">here</a> or http://y.org/b</p><img src=\"http://x.org/i.png\"><p>http://x.org/v.MP4?x=1</p>"
        )
        val text = blocks[0] as ContentBlock.Text
        assertEquals("see here or http://y.org/b", text.text)
        assertEquals(listOf(ContentBlock.TextLink(4, 8, "http://x.org/a"), ContentBlock.TextLink(12, 26, "http://y.org/b")), text.links)
        assertEquals(ContentBlock.Image("http://x.org/i.png"), blocks[1])
        // An upper-case .MP4 followed by a query string still gives a video block.
        assertEquals(ContentBlock.Video("http://x.org/v.MP4?x=1"), blocks[2])
        assertEquals(3, blocks.size)
    }

    @Test
    fun countsAndPublishedText() {
        assertEquals(35, HtmlParser.parseCountFromList("回复", listOf("浏览 120", "回复 35")))
        // A label that is missing from the list counts as 0.
        assertEquals(0, HtmlParser.parseCountFromList("赞", listOf("浏览 120")))
        // Only the text after "发表于 " up to the next " · " is kept.
        assertEquals("3 天前", HtmlParser.extractPublishedText("bob · 发表于 3 天前 · 12"))
        assertTrue(HtmlParser.isHiddenReply("回复 可见", ""))
    }
}
