/*
 * An error whose message is shown to the user as it is. Without a message it means the login
 * has expired.
 */
package unnamed

open class ForumException(message: String = "登录已失效，请重新登录", cause: Throwable? = null) : Exception(message, cause) {
    /** The code is not kept: every caller passes 0. */
    constructor(message: String, code: Int) : this(message)
}

/** A profile page that could not be read. */
class ProfileException(message: String) : ForumException(message)
