/*
 * Lets two separately built wrappers act as the same key or set member whenever their maps hold
 * equal entries.
 */
package model;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps a map; equality, hash code and text all come from the wrapped map.
 */
public final class ImmutableMapWrapper {
    public final Map map;

    public ImmutableMapWrapper(Map map) {
        this.map = map;
    }

    /**
     * A shared instance; its map rejects changes made through this view.
     */
    public static final ImmutableMapWrapper EMPTY = new ImmutableMapWrapper(Collections.unmodifiableMap(new HashMap()));

    @Override
    public final boolean equals(Object o) {
        // A bare Map never equals a wrapper, even with the same entries.
        if (!(o instanceof ImmutableMapWrapper)) return false;
        ImmutableMapWrapper that = (ImmutableMapWrapper) o;
        return this.map.equals(that.map);
    }

    @Override
    public final int hashCode() {
        return map.hashCode();
    }

    @Override
    public final String toString() {
        return map.toString();
    }
}
