/*
 * Equality of two possibly null references, as the state classes' equals use it.
 */
package unnamed;

public final class c41 {
    public static boolean j(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
