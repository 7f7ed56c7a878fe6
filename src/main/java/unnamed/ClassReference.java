/*
 * Wraps a java.lang.Class as a JavaClassHolder. Two references are equal exactly when they wrap
 * equal Class objects, the hash is the Class hash, and toString adds a note that Kotlin reflection
 * is not available.
 */
package unnamed;

public final class ClassReference implements JavaClassHolder {
    public final Class jClass;

    public ClassReference(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public final Class getJClass() {
        return jClass;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ClassReference && jClass.equals(((ClassReference) other).jClass);
    }

    @Override
    public final int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public final String toString() {
        return jClass.toString() + " (Kotlin reflection is not available)";
    }
}
