/*
 * Two result entry points: one takes a single ResultData that may be null, the other a list of
 * PlaybackController results.
 */
package com.lorradex.armor;

import androidx.annotation.Nullable;

import com.lorradex.playback.PlaybackController;
import com.lorradex.result.ResultData;

import java.util.List;

public interface ResultCallback {
    void onResult(@Nullable ResultData results);
    void onResults(List<PlaybackController> results);
}
