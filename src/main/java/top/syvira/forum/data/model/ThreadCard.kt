package top.syvira.forum.data.model

import androidx.compose.runtime.Stable

/**
 * 帖子列表中的一张卡片。
 */
@Stable
data class ThreadCard(
    val tid: Long,
    val title: String,
    val author: String,
    val uid: Long,
    val avatar: String,
    /** 时间展示文本 */
    val timeText: String,
    val forumName: String?,
    val fid: Long?,
    val replyCount: Int,
    val isTop: Boolean = false,
    val digest: Boolean = false,
    val locked: Boolean = false,
    val summary: String? = null,
    val views: Int = 0,
    val likes: Int = 0,
    val hideReply: Boolean = false,
)
