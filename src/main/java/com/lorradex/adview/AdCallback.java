package com.lorradex.adview;

/**
 * Callback with a single completion method that takes no result.
 */
public interface AdCallback
{
    void onComplete();
}
