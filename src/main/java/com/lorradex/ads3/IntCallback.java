/*
 * Callback that receives a single int result.
 */
package com.lorradex.ads3;

public interface IntCallback {
    public void onResult(int value);
}
