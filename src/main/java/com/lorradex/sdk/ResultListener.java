/*
 * Receives the list of AdResult values from an AdDispatcher dispatch.
 */
package com.lorradex.sdk;

import com.lorradex.result.AdResult;

import java.util.List;

public interface ResultListener {
    void onResult(List<AdResult> results);
}
