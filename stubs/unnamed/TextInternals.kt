/*
 * Stand-in: the Compose text-field value that the editor's formatting actions (HtmlFormatAction)
 * read and replace: its text and its selection, a text range packed as start in the high and end
 * in the low 32 bits; and the string concatenation helper the editor code calls.
 */
package unnamed

class AnnotatedText(@JvmField val text: String)

class TextFieldValueHolder(text: String, @Suppress("UNUSED_PARAMETER") mask: Int, @JvmField val selection: Long) {
    @JvmField val annotatedText = AnnotatedText(text)
}

object TextRangeHelper {
    @JvmStatic fun range(start: Int, end: Int): Long = start.toLong() shl 32 or (end.toLong() and 0xffffffffL)
}

object RangeUtils {
    @JvmStatic fun start(range: Long): Int = (range shr 32).toInt()

    @JvmStatic fun end(range: Long): Int = range.toInt()
}

object ConcatHelper {
    @JvmStatic fun concat(first: String, second: String, third: String) = first + second + third
}
