/*
 * One step of a data class's hashCode: adds a boolean field's hash and multiplies by the factor.
 */
package unnamed;

public final class jv0 {
    public static int b(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
