/*
 * Runs a callback when posted as a Runnable; every mode value, including unknown ones, takes the
 * same path and calls action.invoke().
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {
    public final Function0 action;
    public final byte mode;

    public ActionRunnable(final Function0 action, final byte mode) {
        this.mode = mode;
        this.action = action;
    }
    
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                action.invoke();
                break;
            }
            case 1: {
                action.invoke();
                break;
            }
            default: {
                action.invoke();
                break;
            }
        }
    }
}
