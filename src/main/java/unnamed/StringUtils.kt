/*
 * The Kotlin string helpers that the Java parsers and the coroutine bodies call, under the
 * argument order they use.
 */
package unnamed

object StringUtils {
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun trimStart(text: CharSequence): CharSequence = text.trimStart()
    @JvmStatic fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
    @JvmStatic fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean) = text.contains(other, ignoreCase)
    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, ignoreCase)
    @JvmStatic fun endsWith(text: String, suffix: String, ignoreCase: Boolean) = text.endsWith(suffix, ignoreCase)
    @JvmStatic fun substringBefore(text: String, delimiter: String) = text.substringBefore(delimiter)
    @JvmStatic fun substringAfterLast(text: String, delimiter: Char, missing: String) = text.substringAfterLast(delimiter, missing)
    /** The first argument is the default-argument mask of the call; the search starts at 0. */
    @JvmStatic fun indexOf(mask: Int, text: CharSequence, other: String, ignoreCase: Boolean) = text.indexOf(other, 0, ignoreCase)
    /** Cuts text at the first delimiter, so "a.png?x=1" gives "a.png". */
    @JvmStatic fun substringBefore(delimiter: Char, text: String) = text.substringBefore(delimiter)
    @JvmStatic fun stripEnclosing(text: String, vararg chars: Char) = text.trim(*chars)
    @JvmStatic fun replace(text: String, old: String, new: String) = text.replace(old, new)
    @JvmStatic fun take(n: Int, text: String) = text.take(n)
    @JvmStatic fun parseInt(text: String): Int? = text.toIntOrNull()
    @JvmStatic fun parseLong(text: String): Long? = text.toLongOrNull()
    @JvmStatic fun toLongOrNull(text: String): Long? = text.toLongOrNull()
}
