/*
 * Fetches an attachment's address by fileId, loads its content into previewState under the
 * attachment name, and reports failures through onError.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import top.syvira.forum.data.model.Attachment

/**
 * 附件预览加载器：按附件 fileId 获取地址，
 * 加载该地址的内容后与附件名一起通过 AttachmentPreview 写入 previewState。
 */
class AttachmentPreviewLoader(
    private val fetchAttachmentUrl: suspend (Long) -> String,
    private val attachment: Attachment,
) {

    /**
     * 执行预览：
     * 1. 按附件 fileId 获取地址；
     * 2. 加载该地址的内容，封装为 AttachmentPreview 写入 previewState（name 保留原附件名）；
     * 3. 取消之外的任何异常都通过 onError 回调上报，异常无信息时使用默认提示；
     * 4. 最后将 loading 置 false。
     */
    suspend fun loadPreview(
        previewState: MutableState<AttachmentPreview?>,
        loadingState: MutableState<Boolean>,
        onError: (String) -> Unit,
    ) {
        try {
            val url = fetchAttachmentUrl(attachment.fileId)

            previewState.value = AttachmentPreview(
                name = attachment.name,
                content = PreviewContent.load(url),
            )
        } catch (t: Throwable) {
            // A cancelled load stops here instead of being reported.
            if (t is CancellationException) throw t
            // An error with no message falls back to a default text; previewState keeps its
            // previous value.
            onError(t.message ?: "预览失败")
        }
        // Reached both on success and after a handled error.
        loadingState.value = false
    }
}
