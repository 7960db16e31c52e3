/*
 * A mutable pair of two values of the same type, filled in together by setValues, with a hash code
 * and string form built from both values.
 */
package com.lorradex.text;

import android.util.Pair;

import app.camera.CameraSurfaceHelper;

import com.lorradex.annotation.ClassInfo;
import com.bytedance.component.sdk.annotation.RestrictTo;

@ClassInfo(value = {0, 1, 1241, 115})
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class GenericPair<T> {
    public T first;
    public T second;

    // True when both are the same reference, including both null; otherwise it defers to
    // first.equals, so a null first with a non-null second gives false.
    private static boolean equalsNullSafe(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }

    @Override
    public boolean equals(Object pairObj) {
        if (!(pairObj instanceof Pair)) {
            return false;
        } else {
            Pair<?, ?> p = (Pair<?, ?>)pairObj;
            return equalsNullSafe(p.first, first) && equalsNullSafe(p.second, second);
        }
    }

    @Override
    public int hashCode() {
        // Null members count as 0, and XOR makes the hash order-independent: (a, b) and (b, a)
        // hash the same, and two equal values hash to 0.
        int hashCode1 = first == null ? 0 : first.hashCode();
        int hashCode2 = second == null ? 0 : second.hashCode();
        return hashCode1 ^ hashCode2;
    }

    // Replaces both values in one call; the fields are public, so they can also be set one at a
    // time.
    public void setValues(T previousValue, T expectedValue) {
        this.first = previousValue;
        this.second = expectedValue;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces "Pair{first second}", with the second value and the closing brace appended by
        // CameraSurfaceHelper.
        sb.append("Pair{");
        sb.append(this.first);
        sb.append(" ");
        return CameraSurfaceHelper.appendObjectString(sb, this.second, "}");
    }
}
