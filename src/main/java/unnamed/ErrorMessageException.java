/*
 * Checked exception that keeps its message in a field and returns that field from getMessage.
 */
package unnamed;

public final class ErrorMessageException extends Exception {
    public final String message;

    public ErrorMessageException(String msg) {
        super(msg);
        this.message = msg;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
