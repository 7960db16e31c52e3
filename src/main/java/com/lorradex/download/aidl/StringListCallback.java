/*
 * Callback that reports readiness and receives a list of strings.
 */
package com.lorradex.download.aidl;

import java.util.List;

public interface StringListCallback {
    boolean isReady();

    void onList(List<String> list);
}
