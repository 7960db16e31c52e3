/*
 * Immutable pair of ints compared by value, so it can serve as a hash key.
 */
package app.pattern;

public class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntPair)) {
            return false;
        }
        IntPair intPair = (IntPair) obj;
        return this.first == intPair.first && this.second == intPair.second;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Because of the XOR, swapped pairs such as (1, 2) and (2, 1) share hash 3 but stay
        // unequal, and any pair with equal parts hashes to 0.
        return this.first ^ this.second;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text starts with first and an opening parenthesis; the helper call appends second
        // and the closing parenthesis.
        return androidx.camera.core.processing.util.a_2.r(new StringBuilder().append(this.first).append("("), this.second, ')');
    }
}
