/*
 * Turns forum HTML into model objects: thread cards from two listing layouts, a next-page flag,
 * and post bodies split into ordered text and media content blocks. Each listing parser selects
 * one element per thread and reads the numeric id from the title link with a regex. An entry
 * without a parseable id is skipped, while other missing fields fall back to defaults. Post bodies
 * go through parseContentBlocks, which walks the node tree with walkNode. The walk collects text
 * and link offsets in a shared StringBuilder and link list, and flushText turns the pending text
 * into a block and empties both buffers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.CharsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import java.util.Comparator;
import java.util.regex.Matcher;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

import top.syvira.forum.data.model.ContentBlock;
import top.syvira.forum.data.model.ThreadCard;

/**
 * Holds no instance state. Every method is static, and the static fields are compiled patterns
 * that are never reassigned.
 */
public final class HtmlParser {
    public static final HtmlParser INSTANCE = new HtmlParser();
    /**
     * Group 1 captures the digits after "t/" (or "f/" for forums). The leading "?" or "&" is
     * optional, so it does not have to be present for a match.
     */
    public static final Regex THREAD_ID_PATTERN = new Regex("[?&]?t/(\\d+)");
    public static final Regex FORUM_ID_PATTERN = new Regex("[?&]?f/(\\d+)");
    /**
     * Group 1 holds the digits after "post-" and the numeric argument inside "hy_downfile(...)".
     */
    public static final Regex POST_ID_PATTERN = new Regex("post-(\\d+)");
    public static final Regex DOWNLOAD_PATTERN = new Regex("hy_downfile\\((\\d+)\\)");

    /**
     * Jsoup.parse(String, String) treats its second argument as the base URI for resolving
     * relative URLs. Here that value comes from ParserDefaults.BASE_URI.
     */
    public static Document parseDocument(String html) {
        return Jsoup.parse(html, ParserDefaults.BASE_URI.getValue());
    }

    /**
     * Returns the trimmed text between "发表于" and the next "·". If the marker is missing or nothing
     * follows it, it returns the whole trimmed input. Example: "bob · 发表于 3 天前 · 12" gives "3 天前".
     */
    public static String extractPublishedText(String text) {
        int index = StringUtils.indexOf(6, text, "发表于", false);
        if (index < 0) {
            return StringUtils.trim(text).toString();
        }
        String published = StringUtils.trim(StringUtils.substringBefore(text.substring(index + "发表于".length()), "·")).toString();
        return StringUtils.isBlank(published) ? StringUtils.trim(text).toString() : published;
    }

    /**
     * Uses the first anchor whose trimmed text is exactly "下一页". It returns true only when that
     * anchor exists, lacks the "disabled" class and has an href not starting with "javascript".
     */
    public static boolean hasNextPage(Document doc) {
        Element nextLink;
        Iterator<Element> it = doc.select("a").iterator();
        while (true) {
            if (!it.hasNext()) {
                // A null nextLink here means no next-page anchor was found, which makes the method
                // return false below.
                nextLink = null;
                break;
            }
            nextLink = it.next();
            String text = nextLink.text();
            if (Intrinsics.areEqual(StringUtils.trim(text).toString(), "下一页")) {
                break;
            }
        }
        if (nextLink != null && !nextLink.hasClass("disabled")) {
            String href = nextLink.attr("href");
            if (!StringUtils.startsWith(href, "javascript", false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Spaces are removed before the phrase checks, so "回复 可见" still matches "回复可见". A class name
     * containing "hide" is enough on its own.
     */
    public static boolean isHiddenReply(String text, String className) {
        String compact = StringUtils.replace(text, " ", "");
        return StringUtils.contains(className, "hide", true) || StringUtils.contains(compact, "回复可见", false) || StringUtils.contains(compact, "回复后可见", false) || StringUtils.contains(compact, "隐藏内容", false) || StringUtils.contains(compact, "回复才可", false);
    }

    /**
     * Reads article.archive entries. These cards carry a title, time, category, forum id, excerpt,
     * view count and hidden flag. Author fields stay empty and zero, and replies stay 0.
     */
    public static ArrayList<ThreadCard> parseArchiveCards(Document doc) {
        ArrayList<Element> articles = doc.select("article.archive");
        ArrayList<ThreadCard> cards = new ArrayList<>();
        for (Element article : articles) {
            ThreadCard card = null;
            Element titleLink = article.selectFirst("h3 a");
            if (titleLink != null) {
                String href = titleLink.attr("href");
                MatchResult match = THREAD_ID_PATTERN.find(href, 0);
                if (match != null) {
                    String idText = match.getGroupValues().get(1);
                    // A null id (no digits captured or not parseable) leaves card null, so the
                    // entry is dropped below.
                    Long threadId = idText != null ? StringUtils.parseLong(idText) : null;
                    if (threadId != null) {
                        long tid = threadId.longValue();
                        String title = StringUtils.trim(titleLink.text()).toString();
                        Element timeElement = article.selectFirst(".postlist-meta-time");
                        String timeText = timeElement == null ? null : timeElement.text();
                        if (timeText == null) {
                            timeText = "";
                        }
                        // When the time element is missing, an empty string is normalized instead
                        // of null.
                        String postedAt = TimeTextFormatter.normalizePublishedText(timeText);
                        Element categoryLink = article.selectFirst(".postlist-meta-category a");
                        String category = categoryLink == null ? null : categoryLink.text();
                        if (category != null) {
                            category = StringUtils.trim(category).toString();
                        }
                        // The same category anchor is selected again to read its href. Its forum
                        // id stays null when the href has no "f/<digits>" part.
                        Node categoryNode = article.selectFirst(".postlist-meta-category a");
                        String categoryHref = categoryNode == null ? null : categoryNode.attr("href");
                        Long forumId = null;
                        if (categoryHref != null) {
                            MatchResult forumMatch = FORUM_ID_PATTERN.find(categoryHref, 0);
                            String forumIdText = forumMatch == null ? null : forumMatch.getGroupValues().get(1);
                            forumId = forumIdText == null ? null : StringUtils.parseLong(forumIdText);
                        }
                        Element excerptElement = article.selectFirst(".archive-excerpt");
                        String excerpt = excerptElement == null ? null : excerptElement.text();
                        if (excerpt != null) {
                            excerpt = StringUtils.trim(excerpt).toString();
                        }
                        // A blank excerpt is stored as null rather than as an empty string.
                        if (excerpt != null && StringUtils.isBlank(excerpt)) {
                            excerpt = null;
                        }
                        Element viewsIcon = article.selectFirst(".postlist-meta .icon-views");
                        Element viewsParent = viewsIcon == null ? null : viewsIcon.parent();
                        String viewsText = viewsParent == null ? null : viewsParent.text();
                        int views = 0;
                        if (viewsText != null) {
                            // keep only the digits of the view counter
                            StringBuilder sb = new StringBuilder();
                            // Keeps every digit in the icon's parent text, so "阅读 1,024" becomes
                            // "1024".
                            for (int i = 0; i < viewsText.length(); i++) {
                                char ch = viewsText.charAt(i);
                                if (Character.isDigit(ch)) {
                                    sb.append(ch);
                                }
                            }
                            Integer parsedViews = StringUtils.parseInt(sb.toString());
                            // When parsing yields null (for example, no digits at all), views
                            // stays 0.
                            if (parsedViews != null) {
                                views = parsedViews.intValue();
                            }
                        }
                        boolean hidden = isHiddenReply(article.text(), article.className());
                        // Author name and avatar are empty strings and the author id is 0, because
                        // the archive layout is not read for them.
                        card = new ThreadCard(tid, title, "", 0L, "", postedAt, category, forumId, 0, false, false, false, excerpt, views, 0, hidden);
                    }
                }
            }
            // Entries lacking a title link, a "t/<digits>" href or a parseable id never produce a
            // card.
            if (card != null) {
                cards.add(card);
            }
        }
        return cards;
    }

    /**
     * Null or blank input returns the shared empty list. Otherwise each top-level body node is
     * walked in order, and the final flush emits any text left after the last block element.
     */
    public static List<ContentBlock> parseContentBlocks(String html) {
        if (html != null && !StringUtils.isBlank(html)) {
            Document document = Jsoup.parseBodyFragment(html);
            final ArrayList<ContentBlock> blocks = new ArrayList<>();
            final StringBuilder sb = new StringBuilder();
            final ArrayList<ContentBlock.TextLink> links = new ArrayList<>();
            Iterator<Node> it = document.body().childNodes().iterator();
            while (it.hasNext()) {
                walkNode(sb, blocks, links, it.next());
            }
            flushText(sb, blocks, links);
            return blocks;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Emits at most one block from the pending text and then empties both buffers. If the text is
     * empty or all whitespace, nothing is added. If the whole trimmed text is one http(s) URL with
     * a known media extension, a media block is added. Otherwise a Text block is added with
     * rebased links plus any bare URLs found in the text.
     */
    public static final void flushText(StringBuilder stringBuilder, ArrayList<ContentBlock> blocks, ArrayList<ContentBlock.TextLink> links) {
        ContentBlock block;
        // Replacing the non-breaking space character for character keeps the string length, so
        // link offsets recorded in the buffer still line up.
        String text = stringBuilder.toString().replace('\u00a0', ' ');
        int lastIndex = text.length() - 1;
        int start = 0;
        int end = -1;
        while (true) {
            // start becomes -1 when the text is empty or entirely whitespace, which blocks any
            // output below.
            if (start > lastIndex) {
                start = -1;
                break;
            }
            if (!CharsKt.isWhitespace(text.charAt(start))) {
                break;
            } else {
                start++;
            }
        }
        // Scans back from the last character to find the last non-whitespace index. end stays -1
        // for empty text.
        int index = text.length() - 1;
        if (index >= 0) {
            while (true) {
                int previous = index - 1;
                if (!CharsKt.isWhitespace(text.charAt(index))) {
                    end = index;
                    break;
                } else if (previous < 0) {
                    break;
                } else {
                    index = previous;
                }
            }
        }
        // Holds only when at least one non-whitespace character exists. substring keeps inner
        // newlines and spaces.
        if (start >= 0 && end >= start) {
            String substring = text.substring(start, end + 1);
            // trimmed is used only for URL detection. The Text block below keeps substring, so the
            // link offsets refer to substring.
            String trimmed = StringUtils.trim(substring).toString();
            String lowered = trimmed.toLowerCase(Locale.ROOT);
            // The extension checks below run on this value, which is derived from the lowercased
            // text, so ".PNG" and ".png" are treated alike.
            String path = StringUtils.substringBefore('?', lowered);
            // a paragraph that is only a media URL becomes a media block
            if (Pattern.compile("^https?://\\S+$", 0).matcher(trimmed).matches()) {
                // kind stays 0 for a URL with no listed extension. Such text falls through and
                // becomes a Text block, with the URL picked up as a bare link.
                int kind = 0;
                if (StringUtils.endsWith(path, ".jpg", false) || StringUtils.endsWith(path, ".jpeg", false) || StringUtils.endsWith(path, ".png", false) || StringUtils.endsWith(path, ".webp", false) || StringUtils.endsWith(path, ".gif", false) || StringUtils.endsWith(path, ".bmp", false)) {
                    kind = 1;
                } else if (StringUtils.endsWith(path, ".mp4", false) || StringUtils.endsWith(path, ".m3u8", false) || StringUtils.endsWith(path, ".webm", false) || StringUtils.endsWith(path, ".mov", false)) {
                    kind = 2;
                } else if (StringUtils.endsWith(path, ".mp3", false) || StringUtils.endsWith(path, ".flac", false) || StringUtils.endsWith(path, ".wav", false) || StringUtils.endsWith(path, ".ogg", false) || StringUtils.endsWith(path, ".m4a", false) || StringUtils.endsWith(path, ".aac", false)) {
                    kind = 3;
                }
                if (kind != 0) {
                    if (kind == 1) {
                        block = new ContentBlock.Image(trimmed);
                    } else if (kind == 2) {
                        block = new ContentBlock.Video(trimmed);
                    } else {
                        block = new ContentBlock.Audio(trimmed);
                    }
                    // The pending links are dropped, because the URL itself becomes the block.
                    blocks.add(block);
                    stringBuilder.setLength(0);
                    links.clear();
                    return;
                }
            }
            // shift the collected links to offsets inside the trimmed text
            ArrayList<ContentBlock.TextLink> shiftedLinks = new ArrayList<>();
            Iterator<ContentBlock.TextLink> it = links.iterator();
            while (it.hasNext()) {
                ContentBlock.TextLink textLink = it.next();
                // Offsets were recorded against the raw buffer, so subtracting start rebases them
                // and they are clamped to substring. Example: buffer "  go here" with a link on
                // "here" at 5..9 has start 2, giving 3..7 in "go here". Links that end up empty
                // are dropped.
                int linkStart = textLink.getStart() - start;
                if (linkStart < 0) {
                    linkStart = 0;
                }
                int linkEnd = textLink.getEnd() - start;
                int length = substring.length();
                if (linkEnd > length) {
                    linkEnd = length;
                }
                ContentBlock.TextLink shifted = linkEnd > linkStart ? new ContentBlock.TextLink(linkStart, linkEnd, textLink.getUrl()) : null;
                if (shifted != null) {
                    shiftedLinks.add(shifted);
                }
            }
            ArrayList<ContentBlock.TextLink> allLinks = new ArrayList<>(shiftedLinks);
            // These ranges come from the anchor links only. They are built before bare URLs are
            // added, so they are the only ranges used in the containment test below.
            ArrayList<IntRange> linkRanges = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allLinks, 10));
            Iterator<ContentBlock.TextLink> linkIterator = allLinks.iterator();
            while (linkIterator.hasNext()) {
                ContentBlock.TextLink textLink = linkIterator.next();
                linkRanges.add(new IntRange(textLink.getStart(), textLink.getEnd()));
            }
            // bare URLs in the text that are not already covered by a link
            Regex urlPattern = new Regex("https?://[^\\s<>\"']+");
            if (substring.length() < 0) {
                throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + substring.length());
            }
            // Iterates the successive matches of urlPattern over substring, from start to end.
            Matcher urlMatcher = urlPattern.toPattern().matcher(substring);
            outer:
            while (urlMatcher.find()) {
                IntRange range = new IntRange(urlMatcher.start(), urlMatcher.end() - 1);
                if (!linkRanges.isEmpty()) {
                    for (IntRange linkRange : linkRanges) {
                        if (linkRange.getFirst() <= range.getFirst() && linkRange.getLast() >= range.getLast()) {
                            continue outer;
                        }
                    }
                }
                // range.last is inclusive, so adding 1 gives the same exclusive end that walkNode
                // records for anchors.
                allLinks.add(new ContentBlock.TextLink(range.getFirst(), range.getLast() + 1, Objects.requireNonNull(urlMatcher.group())));
            }
            // Links from anchors and from bare URLs are merged into one list and sorted before
            // being stored with the text.
            blocks.add(new ContentBlock.Text(substring, CollectionsKt.sortedWith(allLinks, Comparator.comparingInt(ContentBlock.TextLink::getStart))));
        }
        // Clearing here also covers the all-whitespace case, so every call leaves both buffers
        // empty for the next block.
        stringBuilder.setLength(0);
        links.clear();
    }

    /**
     * Appends text nodes whole and handles each element by tag name. Media and block tags flush
     * pending text first, so blocks keep document order. Tags not listed, such as span or strong,
     * are transparent: their children are walked inline without a flush.
     */
    public static final void walkNode(StringBuilder stringBuilder, ArrayList<ContentBlock> blocks, ArrayList<ContentBlock.TextLink> links, Node node) {
        if (node instanceof TextNode) {
            stringBuilder.append(((TextNode) node).getWholeText());
        } else if (node instanceof Element) {
            Element element = (Element) node;
            String tag = element.tagName().toLowerCase(Locale.ROOT);
            switch (tag) {
                case "iframe": {
                    flushText(stringBuilder, blocks, links);
                    // Only an iframe whose lowercased src ends in ".mp4" or ".m3u8" yields a
                    // Video. Any other iframe is dropped after the flush.
                    String src = node.attr("src");
                    String lowerSrc = src.toLowerCase(Locale.ROOT);
                    if (StringUtils.endsWith(lowerSrc, ".mp4", false) || StringUtils.endsWith(lowerSrc, ".m3u8", false)) {
                        blocks.add(new ContentBlock.Video(UrlBuilder.absolute(src)));
                        return;
                    }
                    return;
                }
                // The content of script and style is skipped entirely and adds nothing to the
                // buffer.
                case "script":
                case "style":
                    return;
                case "a": {
                    // Appends the anchor's flattened text instead of recursing, so images inside
                    // an anchor produce no block. The text's offsets in the buffer become a link
                    // only when the text is non-empty and the href is an absolute http(s) URL.
                    String href = node.attr("href");
                    int linkStart = stringBuilder.length();
                    stringBuilder.append(element.text());
                    int linkEnd = stringBuilder.length();
                    if (linkEnd > linkStart && (StringUtils.startsWith(href, "http://", false) || StringUtils.startsWith(href, "https://", false))) {
                        links.add(new ContentBlock.TextLink(linkStart, linkEnd, href));
                        return;
                    }
                    return;
                }
                case "br":
                    // The newline stays inside the text block, because flushText trims only the
                    // ends.
                    stringBuilder.append('\n');
                    return;
                case "img": {
                    flushText(stringBuilder, blocks, links);
                    // Falls back to data-src when src is blank. When both are blank, the flush
                    // still happens but no Image is added.
                    String src = node.attr("src");
                    if (StringUtils.isBlank(src)) {
                        src = node.attr("data-src");
                    }
                    if (!StringUtils.isBlank(src)) {
                        blocks.add(new ContentBlock.Image(UrlBuilder.absolute(src)));
                        return;
                    }
                    return;
                }
                case "audio": {
                    flushText(stringBuilder, blocks, links);
                    // Falls back to the src of the first descendant <source> element. If that is
                    // missing, an empty string is used, and no Audio is added.
                    String src = node.attr("src");
                    if (StringUtils.isBlank(src)) {
                        Node sourceNode = element.selectFirst("source");
                        String sourceSrc = sourceNode == null ? null : sourceNode.attr("src");
                        src = sourceSrc != null ? sourceSrc : "";
                    }
                    if (!StringUtils.isBlank(src)) {
                        blocks.add(new ContentBlock.Audio(UrlBuilder.absolute(src)));
                        return;
                    }
                    return;
                }
                case "video": {
                    flushText(stringBuilder, blocks, links);
                    // Uses the same fallback as audio, through the first <source>. Nothing is
                    // added when both are blank.
                    String src = node.attr("src");
                    if (StringUtils.isBlank(src)) {
                        Node sourceNode = element.selectFirst("source");
                        String sourceSrc = sourceNode == null ? null : sourceNode.attr("src");
                        src = sourceSrc != null ? sourceSrc : "";
                    }
                    if (!StringUtils.isBlank(src)) {
                        blocks.add(new ContentBlock.Video(UrlBuilder.absolute(src)));
                        return;
                    }
                    return;
                }
                case "p":
                case "li":
                case "ol":
                case "tr":
                case "ul":
                case "div":
                case "table":
                case "blockquote":
                case "section":
                case "h1":
                case "h2":
                case "h3":
                case "h4":
                case "h5":
                case "h6": {
                    // block elements start and end their own text blocks
                    flushText(stringBuilder, blocks, links);
                    Iterator<Node> it = node.childNodes().iterator();
                    while (it.hasNext()) {
                        walkNode(stringBuilder, blocks, links, it.next());
                    }
                    flushText(stringBuilder, blocks, links);
                    return;
                }
                default:
                    break;
            }
            // Unlisted elements add their children to the current text block.
            Iterator<Node> it = node.childNodes().iterator();
            while (it.hasNext()) {
                walkNode(stringBuilder, blocks, links, it.next());
            }
        }
    }

    /**
     * Finds the first string containing keyword and joins all of its digits into one number.
     * Returns 0 if no string matches or no number results. Example: keyword "回复" with ["浏览 120",
     * "回复 35"] gives 35.
     */
    public static final int parseCountFromList(String keyword, List<String> list) {
        Iterator<String> it = list.iterator();
        String found = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String next = it.next();
            if (StringUtils.contains(next, keyword, false)) {
                found = next;
                break;
            }
        }
        if (found != null) {
            StringBuilder sb = new StringBuilder();
            int i = 0;
            while (true) {
                if (i >= found.length()) {
                    break;
                }
                char ch = found.charAt(i);
                if (Character.isDigit(ch)) {
                    sb.append(ch);
                }
                i++;
            }
            Integer count = StringUtils.parseInt(sb.toString());
            if (count != null) {
                return count.intValue();
            }
        }
        return 0;
    }

    /**
     * Reads div.item entries under div.thread-list into full cards with author, avatar, forum,
     * reply count and flags. Excerpt stays null and views stay 0.
     */
    public static ArrayList<ThreadCard> parseThreadList(Document doc) {
        ArrayList<Element> items = doc.select("div.thread-list div.item");
        ArrayList<ThreadCard> cards = new ArrayList<>();
        for (Element item : items) {
            ThreadCard card = null;
            Element titleLink = item.selectFirst("a.thread-title");
            if (titleLink != null) {
                String href = titleLink.attr("href");
                MatchResult match = THREAD_ID_PATTERN.find(href, 0);
                if (match != null) {
                    String idText = match.getGroupValues().get(1);
                    Long threadId = idText != null ? StringUtils.parseLong(idText) : null;
                    if (threadId != null) {
                        long tid = threadId.longValue();
                        Element forumLink = item.selectFirst("a.forum-name");
                        Element metaElement = item.selectFirst("div.meta");
                        String meta = metaElement == null ? null : metaElement.text();
                        if (meta == null) {
                            meta = "";
                        }
                        // The first image inside any anchor of the item is used as the avatar,
                        // both for its uid and for its src.
                        Node avatar = item.selectFirst("a img");
                        Element badge = item.selectFirst("div.comment .badge");
                        int replies = 0;
                        if (badge != null) {
                            String badgeText = badge.text();
                            if (badgeText != null) {
                                // The reply badge text is trimmed and parsed. Non-numeric text
                                // leaves replies at 0.
                                Integer parsedReplies = StringUtils.parseInt(StringUtils.trim(badgeText).toString());
                                if (parsedReplies != null) {
                                    replies = parsedReplies.intValue();
                                }
                            }
                        }
                        String title = StringUtils.trim(titleLink.text()).toString();
                        // The author is the meta text before "·", so "bob · 发表于 3 天前" gives "bob".
                        // If that is blank, "匿名" is used.
                        String author = StringUtils.trim(StringUtils.substringBefore(meta, "·")).toString();
                        if (StringUtils.isBlank(author)) {
                            author = "匿名";
                        }
                        long authorId = 0L;
                        if (avatar != null) {
                            String uid = avatar.attr("uid");
                            if (uid != null) {
                                // If the uid attribute does not parse, authorId stays 0.
                                Long parsedUid = StringUtils.parseLong(uid);
                                if (parsedUid != null) {
                                    authorId = parsedUid.longValue();
                                }
                            }
                        }
                        // Without an avatar, null is passed to UrlBuilder.absolute.
                        String avatarUrl = UrlBuilder.absolute(avatar != null ? avatar.attr("src") : null);
                        // The meta text is narrowed to the part after "发表于" before being
                        // normalized as a date.
                        String postedAt = TimeTextFormatter.normalizePublishedText(extractPublishedText(meta));
                        String forumName = null;
                        if (forumLink != null) {
                            String forumText = forumLink.text();
                            if (forumText != null) {
                                // The forum label is trimmed and passed through stripEnclosing
                                // with the bracket and space characters. A blank result becomes
                                // null.
                                forumName = StringUtils.stripEnclosing(StringUtils.trim(forumText).toString(), '[', ']', ' ');
                                if (forumName != null && StringUtils.isBlank(forumName)) {
                                    forumName = null;
                                }
                            }
                        }
                        Long forumId = null;
                        if (forumLink != null) {
                            String forumHref = forumLink.attr("href");
                            if (forumHref != null) {
                                MatchResult forumMatch = FORUM_ID_PATTERN.find(forumHref, 0);
                                String forumIdText = forumMatch == null ? null : forumMatch.getGroupValues().get(1);
                                forumId = forumIdText == null ? null : StringUtils.parseLong(forumIdText);
                            }
                        }
                        // Pinned if the item has a span.qzd or span.fzd, or if the title link's
                        // inline style mentions "bold".
                        boolean pinned = item.selectFirst("span.qzd, span.fzd") != null || StringUtils.contains(titleLink.attr("style"), "bold", false);
                        boolean featured = item.selectFirst("i.icon-jinghua") != null;
                        boolean locked = item.selectFirst("i.icon-lock") != null;
                        boolean hidden = isHiddenReply(item.text(), item.className());
                        // Unlike archive cards, these carry author data and reply counts. Excerpt
                        // is null and view count is 0.
                        card = new ThreadCard(tid, title, author, authorId, avatarUrl, postedAt, forumName, forumId, replies, pinned, featured, locked, null, 0, 0, hidden);
                    }
                }
            }
            if (card != null) {
                cards.add(card);
            }
        }
        return cards;
    }
}
