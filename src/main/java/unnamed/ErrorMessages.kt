/*
 * The text a screen shows for a failed call: the message that ForumApiClient gives the error.
 */
package unnamed

object ErrorMessages {
    fun describe(error: Throwable): String = ForumApiClient.toApiException(error).message ?: "未知错误"
}
