/*
 * Callback that receives a list of strings, which may be null.
 */
package com.lorradex.ads3;

import androidx.annotation.Nullable;

import java.util.List;

public interface ListCallback {
    public void onResult(@Nullable List<String> list);
}
