/*
 * Stand-in for com.xiaomi.mipush.sdk.r_2, the Xiaomi push SDK's PushConfiguration (short name from R8;
 * not served): the region to register in.
 */
package com.xiaomi.mipush.sdk;

import com.xiaomi.push.service.module.PushChannelRegion;

public class r_2 {
    public PushChannelRegion a = PushChannelRegion.China;
}
