/*
 * The body that ImageUploadCoroutine runs on the IO dispatcher before an upload: case 3 copies
 * the content at uri into the cache's "upload" directory under fileName and returns that File.
 * ActionContinuation's case 3 is the same body; it stays out of the build until its other cases'
 * classes exist, so this one follows it.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

class FileCopyCoroutine(
    private val context: Context,
    private val fileName: String,
    private val uri: Uri,
    completion: CoroutineContinuation?,
    private val caseId: Byte,
) : CoroutineBlock {
    /** Characters a file name can't hold become "_", so "a/b:c.jpg" is stored as "a_b_c.jpg". */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val directory = File(context.cacheDir, "upload").apply { mkdirs() }
        val name = fileName.ifBlank { "image_" + System.currentTimeMillis() + ".jpg" }
            .replace(Regex("[\\\\/:*?\"<>|]"), "_").trim().ifBlank { "download.bin" }
        val input = context.contentResolver.openInputStream(uri) ?: throw ForumException("无法读取所选文件", null)
        return File(directory, name).also { file -> input.use { stream -> file.outputStream().use { stream.copyTo(it) } } }
    }
}

object UriHelper {
    /** The name the content provider gives for uri, or "" when it gives none. */
    fun resolveDisplayName(context: Context, uri: Uri): String =
        context.contentResolver.query(uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }.orEmpty()
}
