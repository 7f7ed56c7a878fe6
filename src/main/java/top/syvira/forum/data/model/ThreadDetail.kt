package top.syvira.forum.data.model

import androidx.compose.runtime.Stable

/**
 * 帖子详情。
 */
@Stable
data class ThreadDetail(
    val tid: Long,
    val title: String,
    val author: String,
    val uid: Long,
    val avatar: String,
    val timeText: String,
    val forumName: String,
    val fid: Long,
    /** 正文块序列 */
    val blocks: List<ContentBlock>,
    val likes: Int,
    val dislikes: Int,
    val replyCount: Int,
    val views: Int,
    val starred: Boolean,
    val locked: Boolean,
    val digest: Boolean,
    val collectedContentHidden: Boolean,
    /** 主楼附件 */
    val attachments: List<Attachment>,
    val comments: List<Comment>,
    val page: Int,
    val pageCount: Int,
    val canEdit: Boolean,
    /** 主楼 pid */
    val rootPid: Long = 0,
)
