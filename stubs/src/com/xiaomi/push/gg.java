/*
 * Stand-in for com.xiaomi.push.gg, the Xiaomi push SDK's upstream action types (short name from R8;
 * not served).
 */
package com.xiaomi.push;

public enum gg {
    Registration,
    Notification,
    Command
}
