/*
 * The body that ImageUploadCoroutine runs on the IO dispatcher before an upload: case 3 copies
 * the content at uri into fileName in the app's cache directory and returns that File.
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
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val file = File(context.cacheDir, fileName)
        context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }
}

object UriHelper {
    /** The name the content provider gives for uri, or "" when it gives none. */
    fun resolveDisplayName(context: Context, uri: Uri): String =
        context.contentResolver.query(uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }.orEmpty()
}
