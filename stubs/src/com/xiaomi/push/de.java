/*
 * Stand-in for com.xiaomi.push.de, the Xiaomi push SDK's file logger (short name from R8; not served):
 * here it writes to android.util.Log.
 */
package com.xiaomi.push;

import android.content.Context;
import android.util.Log;

import logging.LogDelegate;

public class de implements LogDelegate {
    private static final de instance = new de();
    private String tag = "MiPush";

    public static de a(Context context) {
        return instance;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void log(String content) {
        Log.i(tag, content);
    }

    @Override
    public void log(String content, Throwable t) {
        Log.i(tag, content, t);
    }
}
