/*
 * Stand-in for the WeChat open SDK's PayReq (not served): an app payment request.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    @Override
    public int getType() {
        return 5;
    }

    /** What the app handed over, as the refusal's log line shows it. */
    @Override
    public String toString() {
        return "PayReq appId=" + appId + " partnerId=" + partnerId + " prepayId=" + prepayId + " nonceStr=" + nonceStr
                + " timeStamp=" + timeStamp + " packageValue=" + packageValue + " sign=" + sign;
    }
}
