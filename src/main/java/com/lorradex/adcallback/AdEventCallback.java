/*
 * Callback contract for an ad's lifecycle, extending AdListener; only onAdShown and onAdLoaded
 * carry data, a non-null AdInfo or AdData.
 */
package com.lorradex.adcallback;

import androidx.annotation.NonNull;

import com.lorradex.listener.AdListener;
import com.lorradex.info.AdInfo;
import com.lorradex.data.AdData;

public interface AdEventCallback extends AdListener {
    void onAdShown(@NonNull AdInfo adInfo);
    void onAdLoaded(@NonNull AdData adData);
    void onAdClosed();
    void onAdClicked();
    void onAdSkipped();
    void onAdFailed();
    void onAdExpired();
    void onAdReady();
}
