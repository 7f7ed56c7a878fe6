/*
 * Editor toolbar action chosen by caseIndex. Cases 0, 1, 2, 5 and 9 wrap the selection in an
 * inline HTML tag pair, cases 3, 4, 6 and 7 apply a block tag, case 8 inserts a horizontal rule,
 * and any other value submits trimmed text. Each branch hands the state and the callback to an
 * EditorHelpers routine or applies the result itself.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HtmlFormatAction implements Function0 {
    public final byte caseIndex;
    public final Function1 callback;
    public final MutableState state;

    /**
     * The two-argument constructor always selects case 10, which falls to the submit branch. There
     * state must hold a String, not a TextFieldValueHolder.
     */
    public HtmlFormatAction(Function1 callback, MutableState state) {
        this.caseIndex = (byte) 10;
        this.callback = callback;
        this.state = state;
    }

    public HtmlFormatAction(MutableState state, Function1 callback, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        byte caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        Function1 callback = this.callback;
        switch (caseIndex) {
            case 0:
                EditorHelpers.wrapSelection(state, callback, "<i>", "</i>");
                return unit;
            case 1:
                EditorHelpers.wrapSelection(state, callback, "<u>", "</u>");
                return unit;
            case 2:
                EditorHelpers.wrapSelection(state, callback, "<strike>", "</strike>");
                return unit;
            case 3:
                EditorHelpers.applyBlock(state, callback, "h3");
                return unit;
            case 4:
                EditorHelpers.applyBlock(state, callback, "blockquote");
                return unit;
            case 5:
                EditorHelpers.wrapSelection(state, callback, "<code>", "</code>");
                return unit;
            case 6:
                EditorHelpers.applyBlock(state, callback, "ul");
                return unit;
            case 7:
                EditorHelpers.applyBlock(state, callback, "ol");
                return unit;
            case 8: {
                // Insert a horizontal rule at the selection and place the cursor after it
                int start = RangeUtils.start(((TextFieldValueHolder) state.getValue()).selection);
                String text = ConcatHelper.concat(((TextFieldValueHolder) state.getValue()).annotatedText.text.substring(0, start), "\n<hr>\n",
                        ((TextFieldValueHolder) state.getValue()).annotatedText.text.substring(start));
                // For example, text "abcdef" with a selection starting at 3 becomes
                // "abc\n<hr>\ndef", with a collapsed selection at (9, 9).
                int cursor = start + 6;
                EditorHelpers.applyValue(callback, state, new TextFieldValueHolder(text, 4, TextRangeHelper.range(cursor, cursor)));
                return unit;
            }
            case 9:
                EditorHelpers.wrapSelection(state, callback, "<b>", "</b>");
                return unit;
            default:
                // Blank text is not submitted. Otherwise the callback receives the text with
                // surrounding whitespace trimmed.
                if (!StringUtils.isBlank((String) state.getValue())) {
                    callback.invoke(StringUtils.trim((String) state.getValue()).toString());
                }
                return unit;
        }
    }
}
