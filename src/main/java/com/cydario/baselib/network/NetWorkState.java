/*
 * The three states a connectivity change is reduced to; listener filters and the dispatched value
 * both use these constants and are compared by identity.
 */
package com.cydario.baselib.network;

public enum NetWorkState {
    WIFI,
    GPRS,
    NONE;

    private NetWorkState() {
    }
}
