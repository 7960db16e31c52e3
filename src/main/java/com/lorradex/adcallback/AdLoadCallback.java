/*
 * Load callback covering start, success and delivery of non-null loaded AdData.
 */
package com.lorradex.adcallback;

import androidx.annotation.NonNull;

import com.lorradex.data.AdData;

public interface AdLoadCallback {
    void onStart();
    void onSuccess();
    void onAdLoaded(@NonNull AdData adData);
}
