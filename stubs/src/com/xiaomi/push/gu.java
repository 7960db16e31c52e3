/*
 * Stand-in for com.xiaomi.push.gu, the Xiaomi push SDK's registration reasons (short name from R8;
 * not served).
 */
package com.xiaomi.push;

public enum gu {
    Init,
    Update
}
