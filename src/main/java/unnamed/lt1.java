/*
 * Steps of a data class's hashCode: each adds one field's hash and multiplies by the factor.
 */
package unnamed;

import java.util.List;

public final class lt1 {
    public static int a(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int c(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int e(List value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
