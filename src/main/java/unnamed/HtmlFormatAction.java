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
        byte g = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        MutableState h = this.state;
        Function1 i = this.callback;
        switch (g) {
            case 0:
                EditorHelpers.wrapSelection(h, i, "<i>", "</i>");
                return unit;
            case 1:
                EditorHelpers.wrapSelection(h, i, "<u>", "</u>");
                return unit;
            case 2:
                EditorHelpers.wrapSelection(h, i, "<strike>", "</strike>");
                return unit;
            case 3:
                EditorHelpers.applyBlock(h, i, "h3");
                return unit;
            case 4:
                EditorHelpers.applyBlock(h, i, "blockquote");
                return unit;
            case 5:
                EditorHelpers.wrapSelection(h, i, "<code>", "</code>");
                return unit;
            case 6:
                EditorHelpers.applyBlock(h, i, "ul");
                return unit;
            case 7:
                EditorHelpers.applyBlock(h, i, "ol");
                return unit;
            case 8: {
                // Insert a horizontal rule at the selection and place the cursor after it
                int f = RangeUtils.start(((TextFieldValueHolder) h.getValue()).selection);
                String s = ConcatHelper.concat(((TextFieldValueHolder) h.getValue()).annotatedText.text.substring(0, f), "\n<hr>\n",
                        ((TextFieldValueHolder) h.getValue()).annotatedText.text.substring(f));
                // For example, text "abcdef" with a selection starting at 3 becomes
                // "abc\n<hr>\ndef", with a collapsed selection at (9, 9).
                int i1 = f + 6;
                EditorHelpers.applyValue(i, h, new TextFieldValueHolder(s, 4, TextRangeHelper.range(i1, i1)));
                return unit;
            }
            case 9:
                EditorHelpers.wrapSelection(h, i, "<b>", "</b>");
                return unit;
            default:
                // Blank text is not submitted. Otherwise the callback receives the text with
                // surrounding whitespace trimmed.
                if (!StringUtils.isBlank((String) h.getValue())) {
                    i.invoke(StringUtils.trim((String) h.getValue()).toString());
                }
                return unit;
        }
    }
}
