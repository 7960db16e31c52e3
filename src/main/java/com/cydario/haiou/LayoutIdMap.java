/*
 * Holds the tag-to-layout-id map that DataBinderMapperImpl.getLayoutId reads; it starts empty.
 */
package com.cydario.haiou;

import java.util.HashMap;

public abstract class LayoutIdMap {
    public static final HashMap layoutIds = new HashMap(0);
}
