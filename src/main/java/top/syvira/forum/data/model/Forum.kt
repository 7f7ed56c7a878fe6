package top.syvira.forum.data.model

/** 单个版块。 */
data class Forum(
    val id: Long,
    val name: String,
    val icon: String?,
    val desc: String? = null,
)
