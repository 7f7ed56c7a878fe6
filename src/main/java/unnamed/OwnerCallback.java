/*
 * No-argument callback on a TextFieldController; the action byte picks one of three behaviours
 * when invoked.
 */
package unnamed;

public final class OwnerCallback implements Function0 {
    public final TextFieldController controller;
    public final byte action;

    public OwnerCallback(TextFieldController controller, byte action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        switch (action) {
            case 0:
                // Action 0 returns a Boolean that is true while the controller is not disabled.
                return !controller.disabled;

            case 1: {
                // Select the whole text
                TextFieldValue newValue = TextFieldController.createValue(controller.currentValue().text,
                        TextRanges.pack(0, controller.currentValue().text.content.length()));
                // Action 1 selects all text: the new value goes to onValueChange first, then the
                // same selection is stored as pendingSelection and copied into value before
                // updateState(true). A 12-character text gives selection 0 to 12.
                controller.onValueChange.invoke(newValue);
                long selection = newValue.selection;
                controller.pendingSelection = new SelectionRange(selection);
                controller.value = TextFieldValue.copy(controller.value, null, selection, 5);
                controller.updateState(true);
                return result;
            }

            // Any other action calls onDone if it is set and otherwise does nothing.
            default: {
                Function0 callback = controller.onDone;
                if (callback != null) {
                    callback.invoke();
                }
                return result;
            }
        }
    }
}
