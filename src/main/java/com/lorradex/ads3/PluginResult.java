/*
 * Pairs a PluginSource payload with a list of string keys; the constructor stores both references
 * as given, and the public fields may be reassigned later.
 */
package com.lorradex.ads3;

import androidx.annotation.Nullable;

import com.lorradex.mz.PluginSource;
import com.lorradex.si.ClassInfo;

import java.util.List;

@ClassInfo(
        values = {
                0x0000,
                0x0001,
                0x00b0,
                0x01e4,
        }
)
public class PluginResult {
    public PluginSource payload;
    public List<String> keys;
    public PluginResult(PluginSource payload, List<String> keys) {
        this.payload = payload;
        this.keys = keys;
    }

    @Nullable
    public List<String> getKeys() {
        return keys;
    }

    @Nullable
    public PluginSource getPayload() {
        return payload;
    }
}
