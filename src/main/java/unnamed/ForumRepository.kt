/*
 * Fetches forum pages and form endpoints through ForumApiClient and turns the responses into model
 * objects. Read methods build a URL with UrlBuilder and fetch the HTML text. They parse it into a
 * Jsoup document through HtmlParser, then pick out fields with CSS selectors and regexes;
 * chat history instead posts a form and reads a JSON array. Write methods post form data and
 * convert the body with toApiResponse. Login, register and logout also update AppSession; the
 * repository itself keeps no state between calls.
 */
package unnamed

import org.json.JSONArray
import org.jsoup.Jsoup
import top.syvira.forum.data.model.ChatMessage
import top.syvira.forum.data.model.ChatSummary
import top.syvira.forum.data.model.ThreadCard
import top.syvira.forum.data.model.UserProfile
import java.io.File
import java.util.regex.Pattern

class ForumRepository {
    /**
     * getThreads and getCollections differ only in the endpoint segment passed to
     * UrlBuilder.paged, and both hand the page to the shared archive-card parser.
     */
    suspend fun getThreads(page: Int, userId: String?): List<ThreadCard> {
        val html = ForumApiClient.INSTANCE.requestText(UrlBuilder.paged(userId, page, "thread"))
        return HtmlParser.parseArchiveCards(HtmlParser.parseDocument(html))
    }

    suspend fun getCollections(page: Int, userId: String?): List<ThreadCard> {
        val html = ForumApiClient.INSTANCE.requestText(UrlBuilder.paged(userId, page, "collections"))
        return HtmlParser.parseArchiveCards(HtmlParser.parseDocument(html))
    }

    suspend fun getUserThreads(page: Int, userId: String): List<ThreadCard> {
        val html = ForumApiClient.INSTANCE.requestText(UrlBuilder.paged(userId, page, "post"))
        val doc = HtmlParser.parseDocument(html)
        // Captures the digits after "t/"; for example, an href of "/t/1234.html" yields 1234,
        // since the optional [?&] lets a match start at "t/" itself.
        val ID_PATTERN = Pattern.compile("[?&]?t/(\\d+)")

        // Each list item becomes one card, or is dropped when it has no link containing "t/", no
        // id match, or an id too large for a Long.
        return doc.select("ul.user-msg li").mapNotNull { element ->
            val contentElem = element.selectFirst(".message-content")
            val linkElem = element.selectFirst("a[href*=t/]") ?: return@mapNotNull null
            val href = linkElem.attr("href")
            val idMatcher = ID_PATTERN.matcher(href)
            if (!idMatcher.find()) return@mapNotNull null

            val threadId = idMatcher.group(1)?.toLongOrNull() ?: return@mapNotNull null
            val fullText = linkElem.text().trim()
            // The tag is the link text before "发表"; if "发表" is absent, substringBefore returns the
            // whole text.
            val threadType = fullText.substringBefore("发表").trim()
            // Removes every "发表在" and falls back to "评论" when nothing is left; for example,
            // "帖子发表在标题" gives the tag "帖子" and the title "帖子标题".
            val title = fullText.replace("发表在", "").trim().ifBlank { "评论" }
            val previewContent = contentElem?.let {
                // Re-parsing the inner HTML reduces it to plain text, and a blank preview becomes
                // null.
                Jsoup.parse(it.html()).text().trim().ifBlank { null }
            }

            // The user-post list carries no time, date, image or source link, so those fields get
            // zero, empty or null values.
            ThreadCard(
                tid = threadId,
                title = title,
                author = userId,
                uid = 0,
                avatar = "",
                timeText = "",
                forumName = threadType,
                fid = null,
                replyCount = 0,
                summary = previewContent
            )
        }
    }

    suspend fun getUserProfile(userId: String): UserProfile {
        // A null endpoint requests the user's main profile page.
        val html = ForumApiClient.INSTANCE.requestText(UrlBuilder.paged(userId, 1, null))
        val doc = HtmlParser.parseDocument(html)
        // Without the avatar block the page is treated as an error page, and its parsed message is
        // thrown as ProfileException.
        if (doc.selectFirst("div.user-avatar") == null) {
            throw ProfileException(ForumApiClient.parseHtmlErrorMessage(html))
        }

        val avatarLevelElem = doc.selectFirst("div.user-avatar")
        // The ifBlank binds only to the dashboard-header branch, so a blank h2 text passes through
        // here and is replaced with userId when the UserProfile is built.
        val displayName = avatarLevelElem?.selectFirst("h2")?.text()?.trim()
            ?: doc.selectFirst("div.dashboard-header")?.text()?.trim().orEmpty()
            .ifBlank { userId }
        val levelTitle = avatarLevelElem?.selectFirst("h3")?.text()?.trim().orEmpty()
        val signature = doc.selectFirst("div.user-avatar .signature, div.user-avatar p")?.text()?.trim().orEmpty()

        var threadCount = 0
        var commentCount = 0
        var collectionCount = 0
        var goldCount = 0
        val NUMBER_PATTERN = Pattern.compile("\\d+")
        // For each stat item, the first run of digits in its label becomes the number, or 0 if
        // there are none or they overflow Int. The label's keyword picks the counter, for example
        // "文章 12" sets threadCount to 12. A later item with the same keyword overwrites an earlier
        // one.
        doc.select("div.briefly li").forEach { element ->
            val label = element.selectFirst("div.number")?.text()?.trim().orEmpty()
            val number = NUMBER_PATTERN.matcher(label).let { m ->
                if (m.find()) m.group().toIntOrNull() ?: 0 else 0
            }
            when {
                "文章" in label || "主题" in label -> threadCount = number
                "收藏" in label -> collectionCount = number
                "金币" in label -> goldCount = number
                "评论" in label || "回复" in label -> commentCount = number
            }
        }

        // Accepts "注册时间" or "加入时间" with either colon, then dates such as 2020-1-5, 2020/01/05 or
        // 2020年1月5日, with an optional time. If that fails, the first "yyyy-MM-dd HH:mm:ss"
        // anywhere in the page text is used. If neither matches, joinedDate stays empty.
        val DATE_PATTERN = Pattern.compile("(?:注册|加入)时间[：:]\\s*([0-9]{4}[-/年][0-9]{1,2}[-/月][0-9]{1,2}日?(?:\\s*[0-9]{1,2}:[0-9]{2}(?::[0-9]{2})?)?)")
        val rawText = doc.text()
        val joinedDate = DATE_PATTERN.matcher(rawText).takeIf { it.find() }?.group(1)
            ?: Pattern.compile("([0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2})").matcher(rawText).takeIf { it.find() }?.group(1)

        // The uid comes from the first img carrying a uid attribute, and falls back to 0 when it
        // is missing or not numeric.
        return UserProfile(
            uid = doc.selectFirst("img[uid]")?.attr("uid")?.toLongOrNull() ?: 0L,
            name = displayName.ifBlank { userId },
            avatar = avatarLevelElem?.selectFirst("img.avatar")?.attr("src").toAbsoluteUrl(),
            groupName = levelTitle,
            signature = signature,
            threads = threadCount,
            posts = commentCount,
            collections = collectionCount,
            gold = goldCount,
            isSelf = userId == AppSession.currentUserId,
            registeredAt = joinedDate?.toBeijingDate() ?: ""
        )
    }

    suspend fun getChatSummaries(): List<ChatSummary> {
        // The message page is keyed by the logged-in user, so the method fails early when there is
        // no current user id.
        val uid = AppSession.currentUserId
            ?: throw ForumException("请先登录后查看消息")

        val html = ForumApiClient.INSTANCE.requestText(UrlBuilder.paged(uid = uid, page = 1, endpoint = "message"))
        val doc = HtmlParser.parseDocument(html)

        // Matches both "uid/123" and "uid=123" forms in the link.
        val ID_PATTERN = Pattern.compile("uid[/=](\\d+)")

        // distinctBy keeps the first entry per uid, so all uid-0 system entries collapse into one.
        val chatList = doc.select("div.friend-list-body li a").mapNotNull { element ->
            val href = element.attr("href")
            val matcher = ID_PATTERN.matcher(href)
            // A link without a uid gets 0, which later marks the entry as a system message.
            val chatUid = if (matcher.find()) matcher.group(1)?.toLongOrNull() ?: 0L else 0L

            val name = element.selectFirst(".chat-name")?.text()?.trim() ?: ""

            val avatarUrl = element.selectFirst("img")?.attr("src")?.toAbsoluteUrl() ?: ""
            // Keeps only the digits of the alert badge, so "(3)" becomes 3; no badge or no digits
            // gives 0.
            val unread = element.selectFirst(".chat-alert")?.text()?.filter { it.isDigit() }?.toIntOrNull() ?: 0

            // An entry with neither a name nor a uid carries nothing to show and is skipped.
            if (name.isBlank() && chatUid == 0L) return@mapNotNull null

            val lastMessage = element.selectFirst(".chat-message")?.text()?.trim() ?: ""
            val isOnline = element.selectFirst(".chat-status .friend-zx") != null

            ChatSummary(
                uid = chatUid,
                name = name.ifBlank { "系统" },
                avatar = avatarUrl,
                lastMessage = lastMessage,
                unread = unread,
                online = isOnline,
                isSystem = chatUid == 0L
            )
        }.distinctBy { it.uid }

        // An empty list alone is a valid result; it is treated as an expired session only when the
        // page also shows a login prompt.
        if (chatList.isEmpty() && ("未登录" in html || "请登录" in html)) {
            throw ForumException()
        }

        return chatList
    }

    suspend fun getChatHistory(uid: Long): List<ChatMessage> {
        val endpoint = UrlBuilder.build("friend/get_old_chat.html")
        val body = ForumApiClient.INSTANCE.postFormData(
            endpoint,
            mapOf(
                "uid" to uid.toString(),
                "start_limit" to "0"
            )
        )
        // Login prompts are only checked for in non-JSON bodies, so chat text inside JSON cannot
        // trigger them.
        if (!ForumApiClient.isJsonLike(body) && ("未登录" in body || "重新登录" in body)) {
            throw ForumException()
        }
        // A body that is not a JSON array yields an empty history instead of an exception.
        val jsonArray = runCatching { JSONArray(body) }.getOrNull() ?: return emptyList()
        return buildList(jsonArray.length()) {
            for (index in 0 until jsonArray.length()) {
                // Elements that are not objects are skipped.
                val json = jsonArray.optJSONObject(index) ?: continue
                val senderUid = json.optLong("uid1")
                val mine = senderUid != uid
                add(
                    ChatMessage(
                        id = json.optLong("id"),
                        mine = mine,
                        content = Jsoup.parse(json.optString("content")).text(),
                        timeText = json.optString("time")
                    )
                )
            }
        }
    }

    suspend fun sendChatMessage(uid: Long, content: String): ApiResponse {
        val endpoint = UrlBuilder.build("friend/send_chat.html")
        val body = ForumApiClient.INSTANCE.postFormData(
            endpoint,
            mapOf(
                "uid" to uid.toString(),
                "content" to content
            )
        )
        return body.toApiResponse()
    }

    suspend fun login(username: String, password: String): ApiResponse {
        val endpoint = UrlBuilder.build("user/login.html")
        val body = ForumApiClient.INSTANCE.postFormData(
            endpoint,
            mapOf(
                "user" to username.trim(),
                "pass" to password
            )
        )
        // On success the session is saved with the uid read from the "login_uid" preference (0 if
        // absent) and the trimmed username.
        return body.toApiResponse().also {
            if (it.success) {
                AppSession.save(
                    uid = AppSession.sp.getLong("login_uid", 0L),
                    username = username.trim()
                )
            }
        }
    }

    suspend fun changePassword(oldPassword: String, newPassword: String, confirmPassword: String): ApiResponse {
        val endpoint = UrlBuilder.build("user/edit.html")
        val body = ForumApiClient.INSTANCE.postFormData(
            endpoint,
            mapOf(
                "gn" to "pass",
                "pass0" to oldPassword,
                "pass1" to newPassword,
                "pass2" to confirmPassword
            )
        )
        return body.toApiResponse()
    }

    /**
     * Username and email are trimmed before sending, but the passwords are sent exactly as given.
     */
    suspend fun register(username: String, pass1: String, pass2: String, email: String): ApiResponse {
        val endpoint = UrlBuilder.build("user/add.html")
        val body = ForumApiClient.INSTANCE.postFormData(
            endpoint,
            mapOf(
                "user" to username.trim(),
                "pass1" to pass1,
                "pass2" to pass2,
                "email" to email.trim()
            )
        )
        // Success is handled the same way as in login.
        return body.toApiResponse().also {
            if (it.success) {
                AppSession.save(
                    uid = AppSession.sp.getLong("login_uid", 0L),
                    username = username.trim()
                )
            }
        }
    }

    suspend fun logout() {
        // A failed server logout is ignored, so clearing the local session always runs.
        runCatching {
            ForumApiClient.INSTANCE.requestText(UrlBuilder.build("user/out.html"))
        }
        // Clears cookies, then resets the uid to 0 with no username, then empties the token.
        ForumApiClient.cookieJar.clear()
        AppSession.save(uid = 0L, username = null)
        AppSession.setToken("")
    }

    suspend fun uploadAvatar(file: File): ApiResponse {
        val endpoint = UrlBuilder.build("user/ava.html")
        val body = ForumApiClient.INSTANCE.uploadFile(endpoint, file, emptyMap())
        // The upload endpoint may answer in HTML; in that case, success means the body contains
        // "上传成功", and the message comes from the HTML error parser.
        return if (ForumApiClient.isJsonLike(body)) body.toApiResponse() else ApiResponse(
            success = "上传成功" in body,
            message = ForumApiClient.parseHtmlErrorMessage(body)
        )
    }

    /**
     * Uses the same edit endpoint as changePassword, and the "gn" field chooses the action: "ps"
     * here, "pass" there.
     */
    suspend fun checkPassword(password: String): ApiResponse {
        val endpoint = UrlBuilder.build("user/edit.html")
        val body = ForumApiClient.INSTANCE.postFormData(
            endpoint,
            mapOf(
                "gn" to "ps",
                "ps" to password
            )
        )
        return body.toApiResponse()
    }
}
