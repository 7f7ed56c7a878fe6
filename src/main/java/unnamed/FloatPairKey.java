/*
 * Key pairing a Float with a KeyPart for equality and hashing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FloatPairKey {
    public final Float first;
    public KeyPart second;

    public FloatPairKey(Float first, KeyPart second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (obj instanceof FloatPairKey) {
            FloatPairKey otherPair = (FloatPairKey) obj;
            // Float.equals treats NaN as equal to NaN and 0.0 as unequal to -0.0.
            return otherPair.first.equals(first) && Intrinsics.areEqual(otherPair.second, second);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplying by 961 (31 squared) spreads first before adding second's hash.
        return first.hashCode() * 961 + second.hashCode();
    }
}
