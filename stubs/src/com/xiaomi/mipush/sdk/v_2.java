/*
 * Stand-in for com.xiaomi.mipush.sdk.v_2, the Xiaomi push SDK's sync types (short name from R8; not
 * served): what the client syncs with the push server.
 */
package com.xiaomi.mipush.sdk;

public enum v_2 {
    DISABLE_PUSH,
    ENABLE_PUSH,
    UPLOAD_HUAWEI_TOKEN,
    UPLOAD_FCM_TOKEN,
    UPLOAD_COS_TOKEN,
    UPLOAD_FTOS_TOKEN
}
