/*
 * The root block that MainActivity wraps in its content lambda (kind 13). The first commit holds no
 * body for it and the screens it reaches aren't in the build yet, so it keeps only its kind.
 */
package unnamed;

public final class ScreenCallback {
    public final byte kind;

    public ScreenCallback(byte kind) {
        this.kind = kind;
    }
}
