/*
 * Wraps the forum's web endpoints. Read calls fetch HTML with ForumApiClient.requestText and pull
 * fields out with HtmlParser and jsoup selectors. Write calls post form data or files and
 * read a JSON reply. Every URL is built with UrlBuilder.build from a site-relative path and a
 * query map. getThreadPreview reuses page 1 of getThreadDetail and keeps a trimmed ThreadPreview
 * in threadCache, which refreshCache fills and removeFromCache clears. Several JSON replies here
 * treat a true "error" flag as success, with "info" carrying the payload, while uploadImage reads
 * "success" and "file_path" instead.
 */
package unnamed

import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.coroutineScope
import org.json.JSONArray
import org.jsoup.Jsoup
import top.syvira.forum.data.model.Attachment
import top.syvira.forum.data.model.Comment
import top.syvira.forum.data.model.ContentBlock
import top.syvira.forum.data.model.Forum
import top.syvira.forum.data.model.ForumGroup
import top.syvira.forum.data.model.PageResult
import top.syvira.forum.data.model.PostEditData
import top.syvira.forum.data.model.SearchHit
import top.syvira.forum.data.model.SubComment
import top.syvira.forum.data.model.ThreadCard
import top.syvira.forum.data.model.ThreadDetail
import top.syvira.forum.data.model.ThreadPreview

class ForumClient {
    /**
     * Every read, write and removal of this map within the class happens inside
     * synchronized(threadCache), with the map itself as the lock.
     */
    val threadCache = LruMap<Long, ThreadPreview>(64, 0.75f, true)
    
    /**
     * Builds 8 characters, each drawn from 26 lowercase letters and 10 digits. A fresh value is
     * sent as tmp_md5 with each publish, edit and upload.
     */
    fun randomTag(): String {
        return (1..8).map { "abcdefghijklmnopqrstuvwxyz0123456789"[Random.nextInt(36)] }.joinToString("")
    }
    
    suspend fun fetchAttachmentUrl(aid: Long): String {
        val url = UrlBuilder.build("ajax/downfile/id/$aid.html", emptyMap())
        val body = ForumApiClient.INSTANCE.requestText(url)
        // A body that is not JSON is taken as an HTML error page, and the message extracted from
        // it becomes the ForumException text.
        val json = ForumApiClient.parseJsonOrNull(body) ?: throw ForumException(ForumApiClient.parseHtmlErrorMessage(body))
        
        // Here a true error flag marks success: info then holds the download path, which is made
        // absolute.
        if (json.optBoolean("error")) {
            val info = json.optString("info")
            return UrlBuilder.absolute(info)
        }
        
        // errorid 3 marks a paid attachment; info then holds the price, which is put into the
        // message.
        if (json.optInt("errorid") == 3) {
            val price = json.optString("info")
            throw ForumException("该附件需要支付 $price 金币后才能下载")
        }
        
        // Any other reply fails with the server's info text, or with a fixed message when that
        // text is blank.
        throw ForumException(json.optString("info").takeIf { it.isNotBlank() } ?: "无法获取附件下载地址")
    }
    
    suspend fun deletePost(pid: Long): ApiResponse {
        val url = UrlBuilder.build("post/del.html", emptyMap())
        val params = mapOf("id" to pid.toString())
        val body = ForumApiClient.INSTANCE.postFormData(url, params)
        return body.toApiResponse()
    }
    
    suspend fun deleteThread(tid: Long): ApiResponse {
        val url = UrlBuilder.build("thread/del.html", emptyMap())
        val params = mapOf("id" to tid.toString())
        val body = ForumApiClient.INSTANCE.postFormData(url, params)
        return body.toApiResponse()
    }
    
    /**
     * Scrapes the edit form for a post. editPost later reuses the pid, isThread, hide and gold
     * values from the result as its original.
     */
    suspend fun getPostEditData(pid: Long): PostEditData {
        val url = UrlBuilder.build("post/edit/id/$pid.html", emptyMap())
        val body = ForumApiClient.INSTANCE.requestText(url)
        val doc = HtmlParser.parseDocument(body)
        
        val titleInput = doc.selectFirst("input#title")
        
        // A page with neither a title field nor an editor div is not an edit form, so it is
        // reported as an error page.
        if (titleInput == null && doc.selectFirst("div.hy-editor") == null) {
            throw ForumException(ForumApiClient.parseHtmlErrorMessage(body))
        }
        
        // Only a thread starter's form has a title input, so its presence alone decides isThread.
        val isThread = titleInput != null
        val title = titleInput?.attr("value").orEmpty()
        val forumBtn = doc.selectFirst("button#forum")
        // A missing or non-numeric forum button value falls back to 0.
        val forumId = forumBtn?.attr("value")?.toLongOrNull() ?: 0L
        val forumName = forumBtn?.text()?.trim().orEmpty()
        
        val content = doc.selectFirst("div.hy-editor")?.html().orEmpty()
        val gold = doc.selectFirst("input#tgold")?.attr("value")?.toIntOrNull() ?: 0
        // Hidden is true only when the checkbox carries a checked attribute.
        val hide = doc.selectFirst("input#thread-hide")?.hasAttr("checked") == true
        
        return PostEditData(
            pid = pid,
            isThread = isThread,
            title = title,
            fid = forumId,
            forumName = forumName,
            contentHtml = content,
            gold = gold,
            hide = hide
        )
    }
    
    suspend fun loadForumPage(forumId: Long, page: Int, orderBy: String): PageResult<ThreadCard> {
        val sort = if (orderBy == "btime") "btime" else "new"
        // Any orderBy other than "btime" becomes "new", and pages 0 and below map to page 1. For
        // example, forumId 42 with page 0 gives "f/42/new/1.html", and page 3 with "btime" gives
        // "f/42/btime/3.html".
        val path = if (page <= 1) "f/$forumId/$sort/1.html" else "f/$forumId/$sort/$page.html"
        val url = UrlBuilder.build(path, emptyMap())
        val body = ForumApiClient.INSTANCE.requestText(url)
        val doc = HtmlParser.parseDocument(body)
        val items = HtmlParser.parseThreadList(doc)
        val hasNext = HtmlParser.hasNextPage(doc)
        // The third value repeats the current page when there is no next link, so a value equal to
        // page marks the last page.
        return PageResult(items, page, if (hasNext) page + 1 else page)
    }
    
    suspend fun getForumList(): List<ForumGroup> {
        val url = UrlBuilder.build("f.html", emptyMap())
        val body = ForumApiClient.INSTANCE.requestText(url)
        val doc = HtmlParser.parseDocument(body)
        val groups = mutableListOf<ForumGroup>()
        
        // Each div.forum block becomes one group. A blank or digit-only heading is replaced by the
        // generic "全部板块" title.
        doc.select("div.forum").forEach { categoryBlock ->
            val categoryTitle = categoryBlock.selectFirst("h3")?.text()?.trim().orEmpty()
                .let { if (it.isBlank() || it.all { c -> c.isDigit() }) "全部板块" else it }
            
            val forums = categoryBlock.select("ul li a").mapNotNull { anchor ->
                val href = anchor.attr("href")
                // Links whose href has no forum id, or a non-numeric one, are skipped.
                val match = HtmlParser.FORUM_ID_PATTERN.find(href) ?: return@mapNotNull null
                val forumId = match.groupValues[1].toLongOrNull() ?: return@mapNotNull null
                // The strong element supplies the name when present; otherwise the whole anchor
                // text is used.
                val name = anchor.selectFirst("strong")?.text()?.trim() ?: anchor.text().trim()
                val icon = anchor.selectFirst("img")?.attr("src")?.let { UrlBuilder.absolute(it) }
                val desc = anchor.selectFirst("p")?.text()?.trim()?.takeIf { it.isNotBlank() }
                Forum(forumId, name, icon, desc)
            }
            
            if (forums.isNotEmpty()) {
                // A group id is the list size at insertion. Kept groups are therefore numbered 0,
                // 1, 2 in page order, and categories with no forums use up no number.
                groups.add(ForumGroup(groups.size.toLong(), categoryTitle, forums))
            }
        }
        
        // When no categorised block yields a forum, the sidebar list is used instead as a single
        // group with id 0.
        if (groups.isEmpty()) {
            val forums = doc.select("ul#right-forum-list li a").mapNotNull { anchor ->
                val href = anchor.attr("href")
                val match = HtmlParser.FORUM_ID_PATTERN.find(href) ?: return@mapNotNull null
                val forumId = match.groupValues[1].toLongOrNull() ?: return@mapNotNull null
                val name = anchor.text().trim()
                val icon = anchor.selectFirst("img")?.attr("src")?.let { UrlBuilder.absolute(it) }
                Forum(forumId, name, icon)
            }
            if (forums.isNotEmpty()) {
                groups.add(ForumGroup(0L, "板块", forums))
            }
        }
        
        return groups
    }
    
    suspend fun loadThreadPage(page: Int, orderBy: String): PageResult<ThreadCard> {
        val sort = if (orderBy == "btime") "btime" else "new"
        // Unlike loadForumPage, page goes into the path unchanged, so page 0 requests
        // "new/0.html".
        val path = "$sort/$page.html"
        val url = UrlBuilder.build(path, emptyMap())
        val body = ForumApiClient.INSTANCE.requestText(url)
        val doc = HtmlParser.parseDocument(body)
        val items = HtmlParser.parseThreadList(doc)
        val hasNext = HtmlParser.hasNextPage(doc)
        return PageResult(items, page, if (hasNext) page + 1 else page)
    }
    
    fun removeFromCache(ids: List<Long>) {
        // The whole batch is removed under a single lock.
        synchronized(threadCache) {
            ids.forEach { threadCache.remove(it) }
        }
    }
    
    /**
     * Returns the cached preview unless forceRefresh is set. Otherwise it loads page 1 of the
     * thread and builds a fresh preview from it.
     */
    suspend fun getThreadPreview(tid: Long, forceRefresh: Boolean): ThreadPreview? {
        if (!forceRefresh) {
            synchronized(threadCache) {
                // A hit returns straight out of the synchronized block. On a miss, execution
                // continues to the network load.
                threadCache[tid]?.let { return it }
            }
        }
        
        // Any failure while loading the thread yields null and leaves the cache unchanged.
        val detail = runCatching { getThreadDetail(tid, 1, null) }.getOrNull() ?: return null
        
        // For hidden collected content, the cached preview is marked locked and has no text or
        // media. It keeps only views, likes and up to 3 attachment names.
        if (detail.collectedContentHidden) {
            val preview = ThreadPreview(
                summary = "",
                images = emptyList(),
                blocks = emptyList(),
                views = detail.views,
                likes = detail.likes,
                attachmentNames = detail.attachments.map { it.name }.take(3),
                hidden = true
            )
            synchronized(threadCache) {
                threadCache[tid] = preview
            }
            return preview
        }
        
        // Text blocks are joined with spaces, each whitespace run is collapsed to one space, and
        // the result is cut to 800 characters. For example, "a\n\n b" becomes "a b".
        val textPreview = detail.blocks.filterIsInstance<ContentBlock.Text>()
            .map { it.text }
            .joinToString(" ")
            .replace("\\s+".toRegex(), " ")
            .trim()
            .take(800)
        
        val images = detail.blocks.filterIsInstance<ContentBlock.Image>()
            .map { it.url }
        
        val videos = detail.blocks.filterIsInstance<ContentBlock.Video>()
            .map { it.url }
        
        val audios = detail.blocks.filterIsInstance<ContentBlock.Audio>()
            .map { it.url }
        
        // Caps keep each cached entry small: 3 images, 2 videos, 2 audios, 3 attachment names and
        // the first 12 blocks of any kind.
        val preview = ThreadPreview(
            summary = textPreview,
            images = images.take(3),
            blocks = detail.blocks.take(12),
            views = detail.views,
            likes = detail.likes,
            videos = videos.take(2),
            audios = audios.take(2),
            attachmentNames = detail.attachments.map { it.name }.take(3)
        )
        
        synchronized(threadCache) {
            threadCache[tid] = preview
        }
        
        return preview
    }
    
    suspend fun refreshCache(tids: List<Long>, forceRefresh: Boolean): Map<Long, ThreadPreview> {
        // Previews load one after another in list order. A failing thread gives null without
        // stopping the loop, and is left out of the returned map.
        return coroutineScope {
            tids.mapNotNull { tid -> getThreadPreview(tid, forceRefresh)?.let { tid to it } }.toMap()
        }
    }
    
    suspend fun publishThread(
        title: String,
        content: String,
        forumId: Long,
        files: List<Pair<top.syvira.forum.data.model.UploadedFile, String>>,
        gold: Int,
        hide: Boolean
    ): ApiResponse {
        // Each file is paired with a string key. groupBy keeps keys in first-seen order, and the
        // per-key counts become the files field. For example, keys a, a, b give "a,2,b,1".
        val filesByKey = files.groupBy { it.second }
        val fileCounts = filesByKey.mapValues { it.value.size }
        
        val params = buildList {
            add("title" to title)
            add("content" to content)
            add("forum" to forumId.toString())
            add("tmp_md5" to randomTag())
            // Each per-file field joins its values with "||" and adds a trailing "||" when there
            // is at least one file. For example, ids 5 and 9 give "5||9||", and no files give "".
            // The four lists share the same file order, so position i refers to the same file in
            // each.
            add("fileid" to files.joinToString("||", transform = { it.first.id.toString() }) + if (files.isEmpty()) "" else "||")
            add("filegold" to files.joinToString("||", transform = { it.first.gold.toString() }) + if (files.isEmpty()) "" else "||")
            add("filemess" to files.joinToString("||", transform = { it.first.hint }) + if (files.isEmpty()) "" else "||")
            add("filehide" to files.joinToString("||", transform = { if (it.first.hide) "1" else "0" }) + if (files.isEmpty()) "" else "||")
            add("thide" to if (hide) "1" else "0")
            add("tgold" to gold.toString())
        }.toMap().toMutableMap()
        
        // The files field is sent only when at least one file is attached.
        if (fileCounts.isNotEmpty()) {
            params["files"] = fileCounts.map { "${it.key},${it.value}" }.joinToString(",")
        }
        
        val url = UrlBuilder.build("post.html", emptyMap())
        val body = ForumApiClient.INSTANCE.postFormData(url, params)
        val json = ForumApiClient.parseJsonOrNull(body) ?: throw ForumException(ForumApiClient.parseHtmlErrorMessage(body))
        
        // success copies the error flag, so true means the post went through. A blank info falls
        // back to "发布完成".
        return ApiResponse(
            success = json.optBoolean("error", false),
            message = json.optString("info").takeIf { it.isNotBlank() } ?: "发布完成",
            raw = json
        )
    }
    
    suspend fun replyPost(pid: Long, content: String): ApiResponse {
        val url = UrlBuilder.build("post/post_post.html", emptyMap())
        // The post id is sent as "pid" here, whereas postComment sends it as "id".
        val params = mapOf("pid" to pid.toString(), "content" to content)
        val body = ForumApiClient.INSTANCE.postFormData(url, params)
        return body.toApiResponse()
    }
    
    suspend fun postComment(pid: Long, content: String): ApiResponse {
        val url = UrlBuilder.build("post/post.html", emptyMap())
        // Newlines become <br> before sending; replyPost sends its content unchanged.
        val params = mapOf("id" to pid.toString(), "content" to content.replace("\n", "<br>"))
        val body = ForumApiClient.INSTANCE.postFormData(url, params)
        return body.toApiResponse()
    }
    
    suspend fun searchThreads(keyword: String, type: Int, page: Int): List<SearchHit> {
        val params = mapOf("key" to keyword, "type" to type.toString(), "pageid" to page.toString())
        val url = UrlBuilder.build("search.html", params)
        val body = ForumApiClient.INSTANCE.requestText(url)
        val doc = HtmlParser.parseDocument(body)
        
        // The two selectors can reach the same anchor, or two anchors can link the same thread.
        // Repeats are removed by tid below.
        val results = doc.select("section h4 a, h4 a").mapNotNull { anchor ->
            val href = anchor.attr("href")
            val match = HtmlParser.THREAD_ID_PATTERN.find(href) ?: return@mapNotNull null
            val tid = match.groupValues[1].toLongOrNull() ?: return@mapNotNull null
            
            // The element after the heading holds "time - author". The a.content-bottom links
            // under its parent hold the like, view and post counts.
            val containerP = anchor.parent()?.nextElementSibling()
            val publish = containerP?.text()?.trim().orEmpty()
            val stats = containerP?.parent()?.let { p ->
                p.select("a.content-bottom").map { it.text() }
            } ?: emptyList()
            
            val timeText = publish.substringBefore(" - ").trim()
            // For "10:20 - user1", the time is "10:20" and the author is "user1". Without " - ",
            // both take the whole text.
            val authorName = if (publish.contains(" - ")) publish.substringAfter(" - ", publish).trim() else publish
            
            val likes = HtmlParser.parseCountFromList("赞", stats)
            val views = HtmlParser.parseCountFromList("浏览", stats)
            val posts = HtmlParser.parseCountFromList("帖子", stats)
            
            SearchHit(
                tid = tid,
                title = anchor.text().trim(),
                excerpt = authorName,
                timeText = TimeTextFormatter.normalizePublishedText(timeText),
                likes = likes,
                views = views,
                replies = posts
            )
        }
        
        // Set.add returns false for an id already seen. Only the first hit for each tid is kept,
        // and result order is preserved.
        val seen = mutableSetOf<Long>()
        return results.filter { result ->
            seen.add(result.tid)
        }
    }
    
    suspend fun starThread(tid: Long): ApiResponse {
        val url = UrlBuilder.build("thread/star.html", emptyMap())
        val params = mapOf("tid" to tid.toString())
        val body = ForumApiClient.INSTANCE.postFormData(url, params)
        return body.toApiResponse()
    }
    
    suspend fun getSubComments(pid: Long, page: Int): List<SubComment> {
        val url = UrlBuilder.build("thread/post.html", emptyMap())
        // sort is always sent as 0.
        val params = mapOf("pid" to pid.toString(), "pageid" to page.toString(), "sort" to 0.toString())
        val body = ForumApiClient.INSTANCE.postFormData(url, params)
        val json = ForumApiClient.parseJsonOrNull(body) ?: throw ForumException(ForumApiClient.parseHtmlErrorMessage(body))
        
        // A false error flag means no replies, as does an info value that is not an array.
        if (!json.optBoolean("error")) return emptyList()
        val items = json.opt("info") as? JSONArray ?: return emptyList()
        
        // Entries that are not JSON objects become null and are dropped once the list is built.
        return List(items.length()) { i ->
            val item = items.optJSONObject(i) ?: return@List null
            // Reply HTML is reduced to plain text through jsoup, and the avatar uses the "b" entry
            // of the avatar object.
            SubComment(
                id = item.optLong("id"),
                uid = item.optLong("uid"),
                user = item.optString("user").orEmpty(),
                avatar = UrlBuilder.absolute(item.optJSONObject("avatar")?.optString("b")),
                content = Jsoup.parse(item.optString("content").orEmpty()).text(),
                timeText = item.optString("atime_str").orEmpty()
            )
        }.filterNotNull()
    }
    
    /**
     * Sends new content for any post. Title, forum, hidden flag and gold are added only when
     * original is a thread starter. Hidden and gold are copied from original, so this call leaves
     * them as they were.
     */
    suspend fun editPost(original: PostEditData, title: String, content: String, forumId: Long): ApiResponse {
        val params = buildMap {
            put("id", original.pid.toString())
            put("content", content)
            put("tmp_md5", randomTag())
            
            if (original.isThread) {
                put("title", title)
                put("fid", forumId.toString())
                put("thide", if (original.hide) "1" else "0")
                put("tgold", original.gold.toString())
            }
        }
        
        val url = UrlBuilder.build("post/edit.html", emptyMap())
        val body = ForumApiClient.INSTANCE.postFormData(url, params)
        return body.toApiResponse()
    }
    
    /**
     * Scrapes one page of a thread. The first post's header, body and actions come from
     * div.t-info, followed by the comment list and the attachment boxes.
     */
    suspend fun getThreadDetail(tid: Long, page: Int, orderBy: String? = null): ThreadDetail {
        // order is added as a query parameter only when given.
        val params = if (orderBy != null) mapOf("order" to orderBy) else emptyMap()
        // Page 1 and below use the bare thread URL; for example, tid 7 with page 2 gives
        // "t/7/2.html".
        val path = if (page <= 1) "t/$tid.html" else "t/$tid/$page.html"
        val url = UrlBuilder.build(path, params)
        val body = ForumApiClient.INSTANCE.requestText(url)
        val doc = HtmlParser.parseDocument(body)
        
        // A page without div.t-info is not a thread page and is reported using the error text
        // found in the HTML.
        if (doc.selectFirst("div.t-info") == null) {
            throw ForumException(ForumApiClient.parseHtmlErrorMessage(body))
        }
        val infoBlock = doc.selectFirst("div.t-info") ?: error("帖子页面结构异常")
        val head = infoBlock.selectFirst("div.head")
        val title = head?.selectFirst("h1")?.text()?.trim().orEmpty().ifBlank { "帖子" }
        
        val publishInfo = head?.selectFirst("div.meta")
        val publish = publishInfo?.text().orEmpty()
        val authorLink = publishInfo?.selectFirst("a[href*=u/]")
        // The forum link is taken to be the last child element of the meta line.
        val forumLink = publishInfo?.lastElementChild()
        
        val authorAvatar = head?.selectFirst("a.avatar img")?.attr("src")?.let { UrlBuilder.absolute(it) }.orEmpty()
        val authorId = head?.selectFirst("a.avatar img")?.attr("uid")?.toLongOrNull() ?: 0L
        
        val contentBlock = infoBlock.selectFirst("div.thread-content")
        // The post counts as a reply only when its body has a blockquote and its text contains
        // "回复".
        val isReply = contentBlock?.selectFirst("blockquote") != null && 
                        contentBlock.text().contains("回复")
        val blocks = HtmlParser.parseContentBlocks(contentBlock?.html())
        
        val actions = infoBlock.selectFirst("div.actions")
        val likes = actions?.selectFirst("button[onclick*=thread1] span")?.text()?.trim()?.toIntOrNull() ?: 0
        val dislikes = actions?.selectFirst("button[onclick*=thread2] span")?.text()?.trim()?.toIntOrNull() ?: 0
        // Collected is true when the star link's text contains "取消".
        val collected = actions?.selectFirst("a[onclick*=star]")?.text()?.contains("取消") == true
        
        val detailTop = doc.selectFirst("div.comment-list div.head")
        val detailTopText = detailTop?.text().orEmpty()
        // Counts come from the comment header text. For example, "25 条回复 300 次浏览" gives 25 posts
        // and 300 views, and a missing number gives 0.
        val totalPosts = Regex("(\\d+)\\s*条回复").find(detailTopText)?.groupValues?.get(1)?.toIntOrNull() ?: 0
        val views = Regex("(\\d+)\\s*次浏览").find(detailTopText)?.groupValues?.get(1)?.toIntOrNull() ?: 0
        
        val totalReplies = Regex("(\\d+)\\s*条回复").find(detailTopText)?.groupValues?.get(1)?.toIntOrNull() ?: 0
        // Ten replies per page: 25 replies give (25 + 9) / 10 = 3 pages, and 0 replies give 1.
        val commentPages = if (totalReplies == 0) 1 else (totalReplies + 9) / 10
        
        val commentNodes = doc.select("div.comment-list div.item")
        // The post id comes from the element id through POST_ID_PATTERN, or else from the like
        // button's onclick text, where "post1',123" gives 123. Items with neither are skipped.
        val comments = commentNodes.mapNotNull { node ->
            val pid = HtmlParser.POST_ID_PATTERN.find(node.id())?.groupValues?.get(1)?.toLongOrNull()
                ?: node.selectFirst("button[onclick*=post1]")?.attr("onclick")
                ?.let { Regex("post1',(\\d+)").find(it)?.groupValues?.get(1)?.toLongOrNull() }
                ?: return@mapNotNull null
                
            val quoteBox = node.selectFirst("div.quote-box")
            val authorId = node.selectFirst("a.avatar img")?.attr("uid")?.toLongOrNull() ?: 0L
            val author = node.selectFirst("p.meta a.author")?.text()?.trim().orEmpty()
            val avatar = UrlBuilder.absolute(node.selectFirst("a.avatar img")?.attr("src"))
            val time = node.selectFirst("span.time")?.text().orEmpty()
            val content = node.selectFirst("div.post-content")
            val blocks = HtmlParser.parseContentBlocks(content?.html())
            val likes = node.selectFirst("button[onclick*=post1] span")?.text()?.trim()?.toIntOrNull() ?: 0
            val dislikes = node.selectFirst("button[onclick*=post2] span")?.text()?.trim()?.toIntOrNull() ?: 0
            // The sub-reply count is the first number in the expand button's text, or 0 if there
            // is none.
            val subCount = node.selectFirst("button[id^=post--start]")?.text().orEmpty()
                .let { Regex("(\\d+)").find(it)?.groupValues?.get(1)?.toIntOrNull() ?: 0 }
                
            val quoteUser = quoteBox?.selectFirst(".quote-user")?.text()?.trim()
            val quoteText = quoteBox?.selectFirst(".quote-content")?.text()?.trim()
            // Edit and delete rights follow only from whether the item shows those links.
            val editable = node.selectFirst("a[href*=post/edit]") != null
            val deletable = node.selectFirst("a[onclick*=del_thread]") != null
            
            Comment(
                pid = pid,
                uid = authorId,
                user = author.ifBlank { "匿名" },
                avatar = avatar,
                timeText = TimeTextFormatter.normalizePublishedText(time),
                blocks = blocks,
                likes = likes,
                dislikes = dislikes,
                subCount = subCount,
                quoteUser = quoteUser,
                quoteText = quoteText,
                editable = editable,
                deletable = deletable
            )
        }
        
        // The author is the meta text before "·", falling back to the author link text and then to
        // "匿名".
        val authorName = publish.substringBefore("·").trim().ifBlank { authorLink?.text()?.trim() ?: "匿名" }
        
        val forumName = forumLink?.text()?.trim().orEmpty()
        // forumId falls back to 0 when the link or its id is missing.
        val forumId = forumLink?.attr("href")?.let { 
            HtmlParser.FORUM_ID_PATTERN.find(it)?.groupValues?.get(1)?.toLongOrNull() 
        } ?: 0L
        
        val locked = infoBlock.selectFirst("i.icon-lock") != null
        val featured = infoBlock.selectFirst("i.icon-jinghua") != null
        
        // Only wrap-box sections whose heading contains "附件" are read. Each p with a download link
        // becomes one attachment, and the per-section lists are flattened.
        val attachments = doc.select("div.wrap-box").mapNotNull { section ->
            if (section.selectFirst("h2")?.text()?.contains("附件") != true) return@mapNotNull null
            section.select("p").mapNotNull { line ->
                val download = line.selectFirst("a[onclick*=hy_downfile]") ?: return@mapNotNull null
                val aid = HtmlParser.DOWNLOAD_PATTERN.find(download.attr("onclick"))?.groupValues?.get(1)?.toLongOrNull() ?: return@mapNotNull null
                // Size keeps the number with its M suffix, so "文件大小：1.5M" gives "1.5M". A price of
                // "售价：20" gives gold 20; with no price, gold is 0.
                Attachment(
                    fileId = aid,
                    name = download.text().trim(),
                    sizeText = Regex("文件大小[:：]?\\s*([0-9.]+M)").find(line.text())?.groupValues?.get(1).orEmpty(),
                    gold = Regex("售价[:：]\\s*(\\d+)").find(line.text())?.groupValues?.get(1)?.toIntOrNull() ?: 0,
                    visible = !line.text().contains("附件隐藏")
                )
            }
        }.flatten()
        
        val hasEdit = doc.selectFirst("a[href*=post/edit]") != null
        
        // The id in the first edit link on the page becomes rootPid, so "post/edit/id/123"
        // gives 123. Without such a link it is 0.
        val editIdMatch = Regex("post/edit/id/(\\d+)").find(doc.selectFirst("a[href*=post/edit]")?.attr("href").orEmpty())
        val rootPid = editIdMatch?.groupValues?.get(1)?.toLongOrNull() ?: 0L
        
        val detail = ThreadDetail(
            tid = tid,
            title = title,
            author = authorName,
            uid = authorId,
            avatar = authorAvatar,
            timeText = TimeTextFormatter.normalizePublishedText(HtmlParser.extractPublishedText(publish)),
            forumName = forumName,
            fid = forumId,
            blocks = blocks,
            likes = likes,
            dislikes = dislikes,
            replyCount = totalPosts,
            views = views,
            starred = collected,
            locked = locked,
            digest = featured,
            collectedContentHidden = isReply,
            attachments = attachments,
            comments = comments,
            page = 1,
            pageCount = commentPages,
            canEdit = hasEdit,
            rootPid = rootPid
        )
        // The built detail says page 1. The copy sets the requested page and raises pageCount to
        // at least that page, so page 5 with 3 computed pages reports 5.
        return detail.copy(page = page, pageCount = detail.pageCount.coerceAtLeast(page))
    }
    
    suspend fun uploadAttachment(file: File): Pair<Long, String> {
        val url = UrlBuilder.build("post/uploadfile.html", emptyMap())
        val body = ForumApiClient.INSTANCE.uploadFile(url, file, mapOf("tmp_md5" to randomTag()))
        val json = ForumApiClient.parseJsonOrNull(body) ?: throw ForumException(ForumApiClient.parseHtmlErrorMessage(body))
        
        // A true error flag is success here, and the returned pair is the server's attachment id
        // and name. A false flag fails with info, or with a fixed message when info is blank.
        if (!json.optBoolean("error")) {
            throw ForumException(json.optString("info").ifBlank { "附件上传失败" })
        }
        return Pair(json.optLong("id"), json.optString("name"))
    }
    
    suspend fun uploadImage(file: File): String {
        val url = UrlBuilder.build("post/upload.html", emptyMap())
        val body = ForumApiClient.INSTANCE.uploadFile(url, file, mapOf("tmp_md5" to randomTag()))
        val json = ForumApiClient.parseJsonOrNull(body) ?: throw ForumException(ForumApiClient.parseHtmlErrorMessage(body))
        
        val filePath = json.optString("file_path")
        // This endpoint reports through success, file_path and msg instead of error and info. A
        // blank path also counts as failure.
        if (!json.optBoolean("success") || filePath.isBlank()) {
            throw ForumException(json.optString("msg").ifBlank { "图片上传失败" })
        }
        return UrlBuilder.absolute(filePath)
    }
    
    suspend fun votePost(pid: Long, type: String): ApiResponse {
        val url = UrlBuilder.build("post/vote.html", emptyMap())
        // type is passed to the server as given.
        val params = mapOf("type" to type, "id" to pid.toString())
        val body = ForumApiClient.INSTANCE.postFormData(url, params)
        return body.toApiResponse()
    }
}
