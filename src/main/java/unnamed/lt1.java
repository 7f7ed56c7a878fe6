/*
 * One step of a data class's hashCode: adds an int field's hash and multiplies by the factor.
 */
package unnamed;

public final class lt1 {
    public static int a(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
