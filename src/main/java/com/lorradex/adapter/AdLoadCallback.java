/*
 * Callbacks for load results: one playback controller with a play id, a list, a list together with
 * an error, or an error alone.
 */
package com.lorradex.adapter;

import com.lorradex.error.AdError;
import com.lorradex.media.PlaybackController;

import java.util.List;

public interface AdLoadCallback {
    void loadAd(PlaybackController itemAd, String playId);
    void loadAds(List<PlaybackController> items);
    void loadAdsWithError(List<PlaybackController> items, AdError adError);
    void onError(AdError adError);
}
