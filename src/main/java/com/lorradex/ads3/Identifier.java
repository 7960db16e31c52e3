/*
 * Wraps a single string built through a Builder. build() copies the builder's current value, so
 * reassigning the builder's field afterwards leaves built instances unchanged.
 */
package com.lorradex.ads3;

import androidx.annotation.Nullable;

import com.lorradex.meta.ClassInfo;

@ClassInfo({0, 1, 176, 27})
public class Identifier {
    public String value;

    @Nullable
    public String getValue() {
        return value;
    }

    private Identifier(Builder builder) {
        this.value = Builder.getValue(builder);
    }

    @ClassInfo({0, 1, 176, 171})
    public static class Builder {
        public String value;

        public static String getValue(Builder builder) {
            return builder.value;
        }

        // The value is null unless the builder's public field was assigned first.
        public Identifier build() {
            return new Identifier(this);
        }
    }
}
