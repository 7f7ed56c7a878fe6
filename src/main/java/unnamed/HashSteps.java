/*
 * Steps of a data class's hashCode: each adds one field's hash and multiplies by the factor.
 */
package unnamed;

import java.util.List;

public final class HashSteps {
    public static int addInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int addString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int addList(List value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static int addBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
