/*
 * Holds a label and a Function action as a value pair. Two instances are equal when both fields match
 * under Intrinsics.areEqual, and hashCode is the label's hash times 31 plus the action's hash.
 */
package unnamed;

import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityAction {
    public final String label;
    public final Function action;

    public AccessibilityAction(String label, Function action) {
        this.label = label;
        this.action = action;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccessibilityAction)) {
            return false;
        }
        AccessibilityAction otherAccessibilityAction = (AccessibilityAction) other;
        String label = otherAccessibilityAction.label;
        if (!Intrinsics.areEqual(this.label, label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, otherAccessibilityAction.action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.label;
        // Either field may be null, and a null field contributes 0; for example, a null label with
        // a null action hashes to 0.
        int i = (str != null ? str.hashCode() : 0) * 31;
        Function action = this.action;
        return i + (action != null ? action.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ")";
    }
}
