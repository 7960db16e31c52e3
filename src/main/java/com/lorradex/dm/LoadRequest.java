/*
 * Describes a load: its URL, its cache flags and its step listener.
 */
package com.lorradex.dm;

public interface LoadRequest {
    String getUrl();

    boolean isCacheEnabled();

    StepListener2 getListener();

    boolean isDiskCacheEnabled();
}
