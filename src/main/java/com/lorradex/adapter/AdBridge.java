/*
 * Contract for linking an ad slot config to a plugin source: describe the slot as a string, start
 * a load with extra local parameters, and look up per-slot media extras.
 */
package com.lorradex.adapter;

import android.content.Context;

import com.lorradex.config.AdSlotConfig;
import com.lorradex.source.PluginSource;

import java.util.Map;

public interface AdBridge {
    String getAdInfo(Context context,AdSlotConfig adItem, PluginSource mtg);

    void loadAd(Context context,AdSlotConfig adItem, PluginSource mtg, Map<String,Object> localParams);

    String getMediaExtra(String slotId);
}
