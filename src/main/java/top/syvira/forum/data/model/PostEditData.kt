package top.syvira.forum.data.model

/** 编辑回填数据。 */
data class PostEditData(
    val pid: Long,
    val isThread: Boolean,
    val title: String,
    val fid: Long,
    val forumName: String,
    val contentHtml: String,
    val gold: Int = 0,
    val hide: Boolean = false,
)
