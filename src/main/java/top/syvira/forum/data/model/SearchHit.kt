package top.syvira.forum.data.model

/** 搜索结果项。 */
data class SearchHit(
    val tid: Long,
    val title: String,
    val excerpt: String, // 摘要
    val timeText: String,
    val likes: Int,
    val views: Int,
    val replies: Int,
)
