/*
 * Callbacks from an AdView about its view lifecycle, surface creation and updates, progress,
 * elapsed seconds, state changes and clicks; every callback except onDismiss passes the reporting
 * AdView.
 */
package com.lorradex.player;

import android.graphics.SurfaceTexture;
import android.view.View;

public interface AdViewListener {

    void onTimeChanged(AdView mAdvView, int seconds);

    void onSurfaceUpdated(AdView mAdvView, SurfaceTexture surface);

    void onViewShown(AdView adView, View view);

    void onDismiss();

    void onProgress(AdView adView, int progress);

    void onSurfaceCreated(AdView adView, SurfaceTexture surface);

    void onViewClicked(AdView adView, View view);

    void onViewLayout(AdView adView, View view, boolean isClose, boolean hasImage);

    void onStateChanged(AdView adView, int state, boolean isSkip);

    void onViewRemoved(AdView adView, View view);

    void onViewHidden(AdView adView, View view);

    void onViewCreated(AdView adView, View view);
}
