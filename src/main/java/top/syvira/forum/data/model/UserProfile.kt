package top.syvira.forum.data.model

/**
 * 用户资料。
 */
data class UserProfile(
    val uid: Long,
    val name: String,
    val avatar: String,
    val groupName: String,
    val signature: String,
    val threads: Int,
    val posts: Int,
    val collections: Int,
    val gold: Int,
    val isSelf: Boolean,
    /** 注册时间，默认空串 */
    val registeredAt: String = "",
)
