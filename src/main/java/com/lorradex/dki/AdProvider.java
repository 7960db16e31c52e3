/*
 * Declares what an ad source offers: an enabled check, loading and showing into a container,
 * metadata and config getters, and native, dialog and banner ad creation.
 */
package com.lorradex.dki;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorradex.eez.ViewCallback;
import com.lorradex.bridge2.ViewActionBase;

import com.lorradex.ads3.PluginObserver;

import com.lorradex.gk.Binder2;

import com.lorradex.bridge2.ListBridgeBase;

import java.util.List;
import java.util.Map;

public interface AdProvider {


    boolean isEnabled();

    /**
     * Load results reach the caller through the Binder2 listener rather than as a return value.
     */
    void loadAd(Activity activity, Binder2 loadListener);

    /**
     * Only clickHotAreaList may be null; the activity, container, bound and active view lists are
     * marked non-null.
     */
    void showAd(@NonNull Activity activity, @NonNull ViewGroup viewGroup, @NonNull List<View> bindList, @Nullable List<View> clickHotAreaList, @NonNull List<View> activeList, ViewCallback viewListener);

    double getRatio();

    int getTimeout();

    int getGroup();

    /**
     * The getters from here through loadNativeAd are all nullable, so callers must handle a
     * missing value.
     */
    @Nullable
    String getPlacement();

    @Nullable
    String getDescription();

    @Nullable
    List<String> getKeywords();

    @Nullable
    String getAdUnitId();

    @Nullable
    String getTitle();

    @Nullable
    String getSubtitle();

    @Nullable
    com.lorradex.eez.AdConfig getAdConfig();

    @Nullable
    PluginObserver getNativeAd(Activity activity);

    @Nullable
    PluginObserver loadNativeAd(Activity activity, Map<String, Object> observable);

    void showDialogAd(Dialog dialog, Integer[] adUnitIds);

    ViewActionBase createDialogAd(Dialog dialog, Integer[] adUnitIds);

    ViewActionBase createBanner(Activity context);

    ListBridgeBase getAdSize();

}
