/*
 * The post editor's formatting: HtmlFormatAction's toolbar actions wrap the selection in an inline
 * tag pair or a block tag, and every change goes through applyValue, which stores the new value in
 * the editor state and hands its text to the editor's callback.
 */
package unnamed

import androidx.compose.runtime.MutableState

object EditorHelpers {
    /** The selection's lower and upper ends, whichever way it was made. */
    private fun selectionBounds(state: MutableState<Any?>): Pair<Int, Int> {
        val selection = (state.value as TextFieldValueHolder).selection
        return minOf(RangeUtils.start(selection), RangeUtils.end(selection)) to
            maxOf(RangeUtils.start(selection), RangeUtils.end(selection))
    }

    @JvmStatic fun applyValue(callback: (Any?) -> Any?, state: MutableState<Any?>, value: TextFieldValueHolder) {
        state.value = value
        callback(value.annotatedText.text)
    }

    /** Wraps the selection in open/close; the selection then covers the wrapped text, or sits between the tags. */
    @JvmStatic fun wrapSelection(state: MutableState<Any?>, callback: (Any?) -> Any?, open: String, close: String) {
        val text = (state.value as TextFieldValueHolder).annotatedText.text
        val (start, end) = selectionBounds(state)
        val wrapped = text.substring(0, start) + open + text.substring(start, end) + close + text.substring(end)
        applyValue(callback, state, TextFieldValueHolder(wrapped, 4, TextRangeHelper.range(start + open.length, end + open.length)))
    }

    /**
     * Puts the selection in a tag block: for ul and ol each selected line becomes a li item. The
     * cursor ends after the block.
     */
    @JvmStatic fun applyBlock(state: MutableState<Any?>, callback: (Any?) -> Any?, tag: String) {
        val text = (state.value as TextFieldValueHolder).annotatedText.text
        val (start, end) = selectionBounds(state)
        val selected = text.substring(start, end)
        val inner = if (tag == "ul" || tag == "ol") selected.split('\n').joinToString("") { "<li>$it</li>" } else selected
        val block = "<$tag>$inner</$tag>"
        applyValue(callback, state, TextFieldValueHolder(text.substring(0, start) + block + text.substring(end), 4,
            TextRangeHelper.range(start + block.length, start + block.length)))
    }
}
