package top.syvira.forum.data.model

/**
 * 帖子的预览内容。
 */
data class ThreadPreview(
    val summary: String,
    val images: List<String>,
    val blocks: List<ContentBlock>,
    val views: Int = 0,
    val likes: Int = 0,
    /** 视频 URL 列表 */
    val videos: List<String> = emptyList(),
    /** 音频 URL 列表 */
    val audios: List<String> = emptyList(),
    /** 附件名列表 */
    val attachmentNames: List<String> = emptyList(),
    /** 是否整帖隐藏 */
    val hidden: Boolean = false,
)
