/*
 * The bodies that ForumApiClient runs on the IO dispatcher for its write calls: case 13 posts
 * fields as a form to url, case 9 posts the file under the name "photo" and the fields as a
 * multipart form. Both return the body text, and throw what ForumApiClient.toApiException gives
 * for any failure.
 */
package unnamed

import java.io.File
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class ForumActionContinuation(
    private val file: File?,
    private val fields: Map<*, *>,
    private val url: String,
    completion: Continuation<*>?,
    private val caseId: Byte,
) : (CoroutineScope, Continuation<*>) -> Any? {

    constructor(fields: Map<*, *>, url: String, completion: Continuation<*>?, caseId: Byte) :
        this(null, fields, url, completion, caseId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? =
        suspend { post(if (caseId == 9.toByte()) multipart(file!!) else form()) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<String>)

    private fun form(): RequestBody =
        FormBody.Builder().apply { fields.forEach { (key, value) -> add(key as String, value as String) } }.build()

    /** "Photo.PNG" goes as image/png; a name without a known extension goes as image/jpeg. */
    private fun multipart(file: File): RequestBody {
        val mimeType = when (file.extension.lowercase(Locale.ROOT)) {
            "bmp" -> "image/bmp"
            "gif" -> "image/gif"
            "m4a" -> "audio/mp4"
            "mp3" -> "audio/mpeg"
            "mp4" -> "video/mp4"
            "png" -> "image/png"
            "webp" -> "image/webp"
            else -> "image/jpeg"
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("photo", file.name, file.asRequestBody(mimeType.toMediaType()))
        fields.forEach { (key, value) -> builder.addFormDataPart(key as String, value as String) }
        return builder.build()
    }

    private suspend fun post(body: RequestBody): String = try {
        ForumApiClient.api.post(url, body).string()
    } catch (e: Throwable) {
        throw ForumApiClient.toApiException(e)
    }
}
