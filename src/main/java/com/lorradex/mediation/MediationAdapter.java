/*
 * Wraps one mediated ad built from several optional parts and answers the PlaybackController
 * queries by delegating to whichever part is present. When a part is missing, the method falls
 * back to the superclass or returns a fixed default. No constructor fills the public fields, so
 * each method checks its field for null before use. The show methods pick their path from the
 * runtime type of adObject: a FullScreenAd is shown on an activity, and a SplashAd is shown in a
 * container. Bid information is stored by setBidInfo and returned unchanged by getBidInfo.
 */
package com.lorradex.mediation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorradex.bridge2.ViewActionBase;
import com.lorradex.ad.AdConfig;
import com.lorradex.ad.AdDetail;
import com.lorradex.ad.AdSource;
import com.lorradex.ad.InteractionListener;
import com.lorradex.binder.Binder2;
import com.lorradex.custom.CustomAd;
import com.lorradex.custom.FullScreenAd;
import com.lorradex.armor.ViewHandler;
import com.lorradex.info.AdIndexInfo;
import com.lorradex.info.AdSlotInfo;
import com.lorradex.info.AdapterInfo;
import com.lorradex.info.PriceInfo;
import com.lorradex.info.RewardInfo;
import com.lorradex.info.SplashInfo;
import com.lorradex.info.ViewActionLoader;
import com.lorradex.meta.ClassInfo;
import com.lorradex.playback.PlaybackController;
import com.lorradex.ads3.PluginMarker;
import com.lorradex.splash.SplashAd;
import com.lorradex.tracking.AdTracker;
import com.lorradex.view.SafeViewBase;

import java.util.List;
import java.util.Map;

@ClassInfo(versions = {0, 1, 1943, 39})
public class MediationAdapter extends PlaybackController {

    // These parts stay null until outside code assigns them, and every accessor below treats null
    // as "part absent".
    public AdSlotInfo adSlot;
    public CustomAd adObject;
    public PluginMarker nativeAd;

    public AdapterInfo adapterInfo;
    public AdIndexInfo adInfo;
    public PriceInfo price;
    public RewardInfo rewardInfo;
    public SplashInfo splashInfo;
    public ViewActionLoader loader;
    // This is the only field this class writes itself, in setBidInfo.
    public Binder2 bidInfo;
    @Override
    public boolean isExpressAd (){
        return false;
    }

    @Override
    public View getAdView() {
        // A present adapterInfo takes precedence, so the superclass view is used only when it is
        // null.
        if(adapterInfo != null){
            return adapterInfo.getView();
        }

        return super.getAdView();
    }

@Override
public void onResume() {
    super.onResume();
}

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public AdConfig getAdConfig() {
        return adConfig;
    }

    @Override
    public void render() {

    }

    @Override
    public ViewHandler getViewHandler() {
        return viewHandler;
    }

    @Override
    public void setMediaExtraInfo(Map<String, Object> mediaExtraInfo) {

        // notifyChanged fires once for each non-null part, so it runs twice when both adObject and
        // nativeAd are set.
        if (adObject != null) {
            notifyChanged();
        }

        if (nativeAd != null) {
            notifyChanged();
        }

    }

    @Override
    public void registerViews(@NonNull Activity activity, @NonNull ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> viewList, InteractionListener interactionListener, List<View> dislikeViews) {
    }

    @Override
    public Binder2 getBidInfo() {
        return bidInfo;
    }

    @Override
    public int getAdIndex() {

        // Returns -1 when no index info is attached.
        if(adInfo != null){
            return adInfo.getIndex();
        }

        return -1;
    }

    @Override
    public void prepare() {

    }

    @Override
    public final Integer getPrice() {

        // The price source is chosen in priority order: price, then adObject, then the superclass.
        // For example, with price null and adObject set, the result comes from adObject.
        if(price != null){
            return price.getPrice();
        }else if(adObject != null){
            return adObject.getPrice();
        }else {
            return super.getPrice();
        }
    }

    @Override
    @Nullable
    public AdDetail getAdDetail() {

        // Returns null when adapterInfo is absent, matching the Nullable contract.
        if (adapterInfo != null) {
            return adapterInfo.getDetail();
        }

        return null;
    }

    @Nullable
    @Override
    public String getAdapterName() {
        if(adapterInfo != null){
            return adapterInfo.getName();
        }else {
            return null;
        }
    }

    @Override
    public AdSource getAdSource() {
        return adSource;
    }

    @Override
    public void showAd(Activity activity, Object o, String s) {

        // A null or non-FullScreenAd object fails the instanceof check, so the call shows nothing.
        CustomAd object = adObject;
        if( object instanceof FullScreenAd){
            ((FullScreenAd) object).show(activity);
        }

    }

    @Override
    public ViewActionBase getViewAction(Activity activity) {

        // The field is read once into a local, so the null check and the load use the same loader.
        ViewActionLoader object = loader;
        if(object != null){
            return object.load(activity);
        }else {
            return super.getViewAction(activity);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void release() {

    }

    @Override
    public void onAttached() {

    }

    @Override
    public boolean isReady() {

        // An exception from rewardInfo.isReady is swallowed, and the result then comes from the
        // superclass, the same as when rewardInfo is null.
        try {
            if(rewardInfo != null){
                return rewardInfo.isReady();
            }
        } catch (Exception e) {
        }

        return super.isReady();
    }

    @Override
    @Nullable
    public View getSplashView() {

        // An adObject that is a SafeViewBase wins over splashInfo. If neither supplies a view, the
        // result is null.
        CustomAd object = adObject;
        if(object != null){

            if(object instanceof SafeViewBase){

                return ((SafeViewBase)object).getView();
            }

        }

        if(splashInfo != null){
            return splashInfo.getView();
        }

        return null;
    }

    @Override
    public void showInContainer(ViewGroup mSplashContainer) {

        CustomAd object = adObject;
        // Only a SplashAd is placed into the container; any other adObject, or null, leaves the
        // container untouched.
        if(object instanceof SplashAd){

            ((SplashAd)object).show(mSplashContainer);
        }

    }

    @Override
    public AdTracker getAdTracker() {
        return adTracker;
    }

    @Override
    public void setBidInfo(Activity activity, Binder2 auctionPriceInfo) {

        // Overwrites any earlier bid info, so getBidInfo returns the latest value passed here.
        bidInfo = auctionPriceInfo;

    }

    @Override
    public void onBidLose(Map<String, Object> reason) {

        // A null reason map ends the call before any lookup.
        if (reason == null) {
            return;
        }

        try {
            Object num = reason.get("bidding_lose_reason_NUM");
            if (num instanceof Integer) {
                // the lose reason is read but not acted on
            }
        } catch (Exception ignore) {
        }

    }

}
