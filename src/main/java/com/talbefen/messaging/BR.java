package com.talbefen.messaging;

/**
 * Binding variable ids of this module's data binding classes: _all stands for a change of the whole
 * bound object.
 */
public class BR {
    public static final int _all = 0;
}
