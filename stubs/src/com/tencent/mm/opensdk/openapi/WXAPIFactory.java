/*
 * Stand-in for the WeChat open SDK's WXAPIFactory (not served). WeChat is never installed here: the
 * handle says so, and every request (share, pay) is refused, so no answer ever comes back.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.utils.Log;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return id != null && !id.isEmpty();
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Log.e("WXApi", "sendReq type " + req.getType() + " refused: WeChat is not installed (" + req + ")");
                return false;
            }
        };
    }
}
