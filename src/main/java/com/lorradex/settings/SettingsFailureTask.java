/*
 * Handles a settings request that failed at the network level. It logs the exception message and
 * sets the helper's requesting flag to false. It then records an HTTP code of 0 and a result code
 * of -2, passes the failure to SettingsHelper.reportFailure with the listener, and finally sends
 * one report event.
 */
package com.lorradex.settings;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.common.Logger2;
import com.lorradex.report.EventReporter;

import java.io.IOException;

@ClassInfo({0,1,871,872})
public class SettingsFailureTask implements Runnable {
    public final SettingsCallback callback;
    public final IOException exception;

    public SettingsFailureTask(SettingsCallback settingsCallback, IOException ioException) {
        callback = settingsCallback;
        exception = ioException;
    }

    @Override
    public void run() {
        StringBuilder sb = new StringBuilder();
        sb.append("----网络错误，服务器无响应，稍后会尝试重新拉取配置----");
        sb.append("，setting request failed...");
        sb.append(exception.getMessage());
        Logger2.error("SdkSettingsHelper", sb.toString());
        SettingsHelper.requesting(callback.helper).set(false);
        // Both slots must be written before the two reports below, which read them back; the event
        // report gets -1L and null where the success path passes its value and timing metrics.
        callback.httpCode[0] = 0;
        callback.resultCode[0] = -2;
        SettingsCallback mCallback = callback;
        SettingsHelper.reportFailure(mCallback.helper, mCallback.listCallback, mCallback.attempt, -2, "request fail：" + exception.getMessage(), mCallback.forceRefresh);
        SettingsCallback reportCallback = callback;
        EventReporter.report(reportCallback.httpCode[0], reportCallback.resultCode[0], System.currentTimeMillis() - reportCallback.startTime, reportCallback.cacheable, reportCallback.attempt == 0, reportCallback.extraJson, -1L, null);
    }
}
