package top.syvira.forum.data.model

/**
 * 版块分组。
 * [name] 是分组标题。
 */
data class ForumGroup(
    val id: Long,
    val name: String,
    val forums: List<Forum>,
)
