/*
 * Stand-in for com.xiaomi.push.dd, the Xiaomi push SDK's logger pair (short name from R8; not served):
 * every line goes to the app's logger and to the SDK's own.
 */
package com.xiaomi.push;

import logging.LogDelegate;

public class dd implements LogDelegate {
    private final LogDelegate first;
    private final LogDelegate second;

    public dd(LogDelegate first, LogDelegate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void setTag(String tag) {
        first.setTag(tag);
        second.setTag(tag);
    }

    @Override
    public void log(String content) {
        first.log(content);
        second.log(content);
    }

    @Override
    public void log(String content, Throwable t) {
        first.log(content, t);
        second.log(content, t);
    }
}
