/*
 * Adapts a rewarded ad. Show, reward-validity and platform queries go to an attached function as
 * key-coded parameter arrays. Inbound integer-key commands become calls on the AdEventCallback
 * held in the inherited target. The reward command repacks the incoming value set into a
 * RewardVerifyInfo, logs it, and hands it to the callback's shown handler. Queries fall back to
 * the base class when no function is attached.
 */
package com.lorradex.adapter;

import android.app.Activity;
import android.util.SparseArray;

import com.lorradex.adcallback.AdEventCallback;
import com.lorradex.annotation.ClassInfo;
import com.lorradex.builder.ParamBuilder;
import com.lorradex.config.PluginContext;
import com.lorradex.error.AdError;
import com.lorradex.params.ParamUtils;
import com.lorradex.reward2.RewardLogger;
import com.lorradex.verify.RewardVerifyInfo;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.cydario.main.ui.viewmodel.RouteNavigator;

import java.util.HashMap;
import java.util.Map;

@ClassInfo(codes = {0,1,1400,68})
public class RewardAdPlugin extends BasePlugin {
    public RewardAdPlugin(PluginContext param) {
        super(param);
    }

    // The cast is unchecked; every caller in handleCommand first checks instanceof
    // AdEventCallback, which also rules out a null target.
    private AdEventCallback getRewardAd(){
        return (AdEventCallback) target;
    }

    @Override
    public boolean isRewardValid() {
        // Unlike the version query, a non-Boolean or null result falls back to the base class
        // rather than to a fixed value.
        if (this.function != null) {
            SparseArray<Object> paramsArray = RouteNavigator.request(0x2013, Boolean.class);
            Object result = this.function.apply(paramsArray);
            if (result instanceof Boolean) {
                return (Boolean) result;
            } else {
                return super.isRewardValid();
            }
        } else {
            return super.isRewardValid();
        }
    }

    @Override
    public void onShow(Activity activity, Object dsp, String shortEcpm) {
        super.onShow(activity, dsp, shortEcpm);
        // The base show step runs before the activity is forwarded, and forwarding happens only
        // when a function is attached.
        if(function != null) {
            SparseArray<Object> params = ParamBuilder.getInstance()
                    .key(0x1FB1)
                    .returnType(Void.class)
                    .param(20033, activity).build();
            function.apply(params);
        }
    }

    @Override
    public Integer getPlatformId() {
        return resolvePlatformId(this.function);
    }

    @Override
    public String getPlatformVersion() {
        if(function != null){
            // A non-String or null result gives null; the base value is used only when there is no
            // function.
            SparseArray<Object> paramsArray = RouteNavigator.request(0x1FD3,String.class);
            Object result = function.apply(paramsArray);
            if (result instanceof String) {
                return result.toString();
            } else {
                return null;
            }
        } else {
            return super.getPlatformVersion();
        }
    }

    @Override
    public <T> T handleCommand(int key, PluginValueSet value, Class<T> returnType) {
        // Each event key maps to one callback method. An unknown key, or a target that is not an
        // AdEventCallback, does nothing.
        if(key == 0x1FB3) {
            if(target instanceof AdEventCallback){
                getRewardAd().onAdClicked();
            }
        } else if(key == 0x1FB4){
            if(target instanceof AdEventCallback){
                getRewardAd().onAdReady();
            }
        } else if(key == 0x1FB5){
            if(target instanceof AdEventCallback){
                getRewardAd().onAdExpired();
            }
        } else if(key == 0x1FB6){
            if(target instanceof AdEventCallback){
                getRewardAd().onAdFailed();
            }
        } else if(key == 0x1FB7){
            if(target instanceof AdEventCallback){
                getRewardAd().onAdSkipped();
            }
        } else if(key == 0x2026){
            if(target instanceof AdEventCallback){
                getRewardAd().onAdClosed();
            }
        }else if(key == 0x2027){
            if(target instanceof AdEventCallback){
                // This branch requires a non-null value set.
                final boolean verified = value.booleanValue(0x1F51);
                // The amount is read as an int and widened to float, so a reward of 5 is reported
                // as 5.0f.
                final float amount = value.intValue(0x1F52);
                final String name = value.stringValue(0x1F53);
                final Map extraInfo = value.objectValue(0x1F54,Map.class);
                // The extras are shallow-copied into a new HashMap, so the reported info does not
                // share the incoming map. Absent extras become an empty map rather than null.
                final Map extraMap = new HashMap<>();
                if(extraInfo != null){
                    extraMap.putAll(extraInfo);
                }
                // The anonymous info only returns the locals captured above and the copied map, so
                // every getter returns the same values on each call.
                RewardVerifyInfo verifyInfo = new RewardVerifyInfo() {
                    @Override
                    public boolean isVerified() {
                        return verified;
                    }

                    @Override
                    public float getAmount() {
                        return amount;
                    }

                    @Override
                    public String getName() {
                        return name;
                    }

                    @Override
                    public Map<String, Object> getExtraInfo() {
                        return extraMap;
                    }
                };
                RewardLogger.log(verifyInfo,"GMRewardAd reward verify");
                getRewardAd().onAdShown(verifyInfo);
            }
        } else if(key == 0x03F9) {
            if(target instanceof AdEventCallback) {
                // Without a value set, the error carries code 0 and an empty message, and a
                // missing code key also gives 0.
                int code = 0;
                String message = "";
                if(value != null) {
                    code = value.intValue(0x1F4E,0);
                    message = value.stringValue(0x1F4F);
                }
                getRewardAd().onAdError(new AdError(code, message));
            }
        } else if(key == (0x1FAF)){
            // Unlike the full-screen plugin, this ecpm update has no availability or cache check,
            // and it needs a non-null value set.
            setEcpm(value.doubleValue(0x1F50));
        }
        // Every key, handled or not, returns whatever ParamUtils.defaultValueOf gives for the
        // requested type.
        return ParamUtils.defaultValueOf(returnType);
    }
}
