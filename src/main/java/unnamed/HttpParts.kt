/*
 * The okhttp and okio calls that ForumActionCoroutine's upload body builds its multipart form
 * with, under the names it uses.
 */
package unnamed

import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

object HttpParts {
    /**
     * A malformed type such as "image" without a subtype makes toMediaType throw
     * IllegalArgumentException.
     */
    fun parseContentType(mimeType: String): MediaType = mimeType.toMediaType()

    /**
     * A null fileName gives a plain form field; with a name, the part's Content-Disposition also
     * carries filename.
     */
    fun formPart(name: String, fileName: String?, body: RequestBody): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, fileName, body)
}

object MultipartForm {
    @JvmField val FORM: MediaType = MultipartBody.FORM

    /**
     * The boundary's UTF-8 text becomes the multipart boundary, and each item of parts must be a
     * MultipartBody.Part or the cast throws.
     */
    operator fun invoke(boundary: ByteString, type: MediaType, parts: List<Any?>): MultipartBody =
        MultipartBody.Builder(boundary.utf8()).setType(type)
            .apply { parts.forEach { addPart(it as MultipartBody.Part) } }.build()
}

fun FileContent(contentType: MediaType, file: File): RequestBody = file.asRequestBody(contentType)

object TextContentFactory {
    fun create(text: String, contentType: MediaType?): RequestBody = text.toRequestBody(contentType)
}

object ByteStrings {
    fun encodeUtf8(text: String): ByteString = text.encodeUtf8()
}

object ListUtils {
    /**
     * toList builds a separate list, so later changes to items do not reach the copy.
     */
    @JvmStatic fun immutableCopy(items: List<Any?>): List<Any?> = items.toList()
}
