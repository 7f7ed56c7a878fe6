/*
 * The root block that MainActivity wraps in its content lambda (kind 13). No body for it is
 * written, and the screens it reaches are not in the build, so it keeps only its kind.
 */
package unnamed;

public final class ScreenCallback {
    public final byte kind;

    public ScreenCallback(byte kind) {
        this.kind = kind;
    }
}
