/*
 * Stand-in for com.xiaomi.mipush.sdk.d_2, the Xiaomi push SDK's other push channels (AssemblePush,
 * short name from R8; not served).
 */
package com.xiaomi.mipush.sdk;

public enum d_2 {
    ASSEMBLE_PUSH_HUAWEI,
    ASSEMBLE_PUSH_FCM,
    ASSEMBLE_PUSH_COS,
    ASSEMBLE_PUSH_FTOS
}
