/*
 * Drives HtmlFormatAction in both its forms. With an editor state and a kind, it rewrites the text
 * and selection and passes the new text to the callback. With only a callback and a text state, it
 * sends the text trimmed and sends nothing when it is blank.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** The editor toolbar's formatting actions, on the editor state and callback the toolbar hands them. */
class EditorFormatTest {
    private val sent = ArrayList<Any?>()
    private val editor: (Any?) -> Any? = { sent.add(it) }

    private fun state(text: String, start: Int, end: Int): MutableState<Any?> =
        mutableStateOf(TextFieldValueHolder(text, 0, TextRangeHelper.range(start, end)))

    private fun text(state: MutableState<Any?>) = (state.value as TextFieldValueHolder).annotatedText.text

    @Test
    fun toolbarActionsFormatTheSelectionAndSubmitTrimmedText() {
        val bold = state("say hello now", 4, 9)
        HtmlFormatAction(bold, editor, 9).invoke()
        assertEquals("say <b>hello</b> now", text(bold))
        // Inserting "<b>" adds 3 characters before the selection, so 4..9 becomes 7..12 and still
        // covers "hello".
        assertEquals(TextRangeHelper.range(7, 12), (bold.value as TextFieldValueHolder).selection)
        assertEquals(listOf<Any?>("say <b>hello</b> now"), sent)

        val list = state("a\nb", 0, 3)
        HtmlFormatAction(list, editor, 6).invoke()
        assertEquals("<ul><li>a</li><li>b</li></ul>", text(list))
        val quote = state("x", 0, 1)
        HtmlFormatAction(quote, editor, 4).invoke()
        assertEquals("<blockquote>x</blockquote>", text(quote))

        val rule = state("abcdef", 3, 3)
        HtmlFormatAction(rule, editor, 8).invoke()
        assertEquals("abc\n<hr>\ndef", text(rule))
        // With an empty selection at 3, the rule goes in as "\n<hr>\n", which is 6 characters,
        // leaving the cursor at 3 + 6 = 9.
        assertEquals(TextRangeHelper.range(9, 9), (rule.value as TextFieldValueHolder).selection)

        sent.clear()
        // The blank text sends nothing, and the second call sends its text trimmed, so the list
        // holds just "reply".
        HtmlFormatAction(editor, mutableStateOf<Any?>("   ")).invoke()
        HtmlFormatAction(editor, mutableStateOf<Any?>("  reply \n")).invoke()
        assertEquals(listOf<Any?>("reply"), sent)
    }
}
