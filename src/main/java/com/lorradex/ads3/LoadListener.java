/*
 * Listener told when a load starts, finishes, or fails with a code and optional message.
 */
package com.lorradex.ads3;

import androidx.annotation.Nullable;

public interface LoadListener {
    public void onStart();

    public void onFinish();

    public void onError(int code, @Nullable String msg);
}
