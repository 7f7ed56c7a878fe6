/*
 * The reply of a write call. The forum answers {"error": true, "info": ...} when the call went
 * through, so success follows the error flag.
 */
package unnamed

import org.json.JSONObject

data class ApiResponse(val success: Boolean, val message: String, val raw: JSONObject? = null)

/** A body that is not JSON is an HTML error page, and its message is thrown. */
fun String.toApiResponse(): ApiResponse {
    val json = ForumApiClient.parseJsonOrNull(this) ?: throw ForumException(ForumApiClient.parseHtmlErrorMessage(this))
    return ApiResponse(json.optBoolean("error"), json.optString("info"), json)
}
