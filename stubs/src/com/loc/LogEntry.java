/*
 * Stand-in for com.loc.LogEntry, the AMap location SDK's statistics log entry (internal; not served).
 */
package com.loc;

import android.content.Context;

public class LogEntry {
    public final Context context;
    public final String module;
    public final String version;
    public final String code;
    private String content;

    public LogEntry(Context context, String module, String version, String code) {
        this.context = context;
        this.module = module;
        this.version = version;
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
