/*
 * Stand-in for the Xiaomi push SDK's PushChannelRegion (not served): the region to register in.
 */
package com.xiaomi.push.service.module;

public enum PushChannelRegion {
    China,
    Global,
    Europe,
    Russia,
    India
}
