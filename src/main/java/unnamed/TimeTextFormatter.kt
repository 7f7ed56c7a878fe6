/*
 * Tidies the time texts that forum pages show: whitespace is collapsed, and a full
 * "yyyy-MM-dd HH:mm:ss" loses its seconds.
 */
package unnamed

object TimeTextFormatter {
    @JvmField val DATE_PATTERN = Regex("(\\d{4}-\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{2}):\\d{2}")

    @JvmStatic
    fun normalizePublishedText(text: String): String =
        text.replace("\\s+".toRegex(), " ").trim().replace(DATE_PATTERN, "$1")
}

/** "2020年1月5日 10:20" or "2020/1/5" gives "2020-01-05", the date part in the forum's (Beijing) calendar. */
fun String.toBeijingDate(): String {
    val parts = Regex("(\\d{4})[-/年](\\d{1,2})[-/月](\\d{1,2})").find(this)?.destructured ?: return trim()
    val (y, m, d) = parts
    return "%s-%02d-%02d".format(y, m.toInt(), d.toInt())
}
