package top.syvira.forum.data.model

/** 楼中楼（评论）单条。 */
data class SubComment(
    val id: Long,
    val uid: Long,
    val user: String,
    val avatar: String,
    val content: String,
    val timeText: String,
)
