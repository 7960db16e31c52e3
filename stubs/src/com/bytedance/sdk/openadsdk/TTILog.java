/*
 * Stand-in for the Pangle (CSJ) ads SDK's TTILog (not served): the logger the app can give the SDK.
 */
package com.bytedance.sdk.openadsdk;

public interface TTILog {
    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void w(String tag, String msg, Throwable tr);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);

    void flush();

    void forceLogSharding();
}
