/*
 * Adapts a full-screen ad so the host and a wrapped handler can reach each other. Outbound, it
 * forwards show, platform id and platform version queries through the inherited function as
 * key-coded parameter arrays. Inbound, handleCommand maps integer keys to reading or writing the
 * ecpm, setting mute, and show, error, close, pause, resume and destroy on the handler held in the
 * inherited target. When no function is attached, the version query falls back to the base class.
 */
package com.lorradex.adapter;

import android.app.Activity;
import android.util.SparseArray;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.builder.ParamBuilder;
import com.lorradex.config.PluginContext;
import com.lorradex.error.AdError;
import com.lorradex.fullscreen.FullScreenAd;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.cydario.main.ui.viewmodel.RouteNavigator;

@ClassInfo(codes = {0,1,1400,36})
public class FullScreenAdPlugin extends BasePlugin {
    public FullScreenAdPlugin(PluginContext param) {
        super(param);
    }

    // Casts the inherited target with no type check, so a target of another type throws
    // ClassCastException; the null checks below only cover a missing target.
    private FullScreenAd getAdHandler() {
        return (FullScreenAd) this.target;
    }

    @Override
    public void onShow(Activity activity, Object dsp, String shortEcpm) {
        super.onShow(activity, dsp, shortEcpm);
        // The base show step runs first. The show is forwarded only when a function is attached,
        // with the activity passed under its own parameter key.
        if (function != null) {
            SparseArray<Object> params = ParamBuilder.getInstance()
                    .key(0x1fb1)
                    .returnType(Void.class)
                    .param(20033,activity).build();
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
            // A non-String or null result gives null, not the base value; the base value is used
            // only when no function is attached.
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
    public <T> T handleCommand(int key, PluginValueSet params, Class<T> type) {
        if (key == (0x1FCF)) {
            // The boxed Double is cast unchecked to T, so a caller that asks for another type gets
            // a ClassCastException where it uses the result.
            return (T) (Double) getEcpm();
        } else if(key == 0x1FAF){
            // A new ecpm is accepted only while the ad is available or cached; otherwise the
            // update is dropped without notice.
            if(params != null
                    && (isAvailable() || isCached())){
                setEcpm(params.doubleValue(0x1F50));
            }
        } else if (key == (0x1FC1)) {
            if (params != null) {
                // Mute stays false when the flag is absent.
                setMuted(params.booleanValue(0x1F61, false));
            }
        } else if (key == 0x03F0) {
            if (getAdHandler() != null) {
                getAdHandler().show();
            }
        } else if (key == 0x03F9) {
            if (getAdHandler() != null) {
                // Without params the error carries code 0 and an empty message, and a missing code
                // key also gives 0.
                int code = 0;
                String message = "";
                if (params != null) {
                    code = params.intValue(0x1F4E, 0);
                    message = params.stringValue(0x1F4F);
                }
                getAdHandler().notifyError(new AdError(code, message));
            }
        } else if (key == 0x03F1) {
            if (getAdHandler() != null) {
                getAdHandler().close();
            }
        } else if (key == 0x03F6) {
            if (getAdHandler() != null) {
                getAdHandler().pause();
            }
        } else if (key == 0x03F7) {
            if (getAdHandler() != null) {
                getAdHandler().resume();
            }
        } else if (key == 0x03F8) {
            if (getAdHandler() != null) {
                getAdHandler().destroy();
            }
        }
        // Every key except the ecpm read returns null, whether it was handled or not.
        return null;
    }
}
