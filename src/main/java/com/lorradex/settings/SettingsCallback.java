/*
 * Receives the outcome of a settings HTTP request and hands it, together with the request context
 * kept in its fields, to SettingsSuccessTask or SettingsFailureTask through TaskExecutor. The
 * tasks read the helper, listener, attempt number and start time from here, and they write their
 * outcome back into the shared arrays.
 */
package com.lorradex.settings;

import com.lorradex.ad.AdCallback;
import com.lorradex.ads3.ListCallback;
import com.lorradex.annotation.ClassInfo;
import com.lorradex.common.TaskExecutor;
import com.lorradex.http.HttpCallback;
import com.lorradex.network.HttpRequest;

import java.io.IOException;

import org.json.JSONObject;

@ClassInfo({0,1,871,133})
public class SettingsCallback extends HttpCallback {
    public final boolean cacheable;

    public final int attempt;

    public final JSONObject extraJson;

  public final boolean forceRefresh;

    public final SettingsHelper helper;

    public SettingsCallback(SettingsHelper helper, int[] resultCode, int[] httpCode, ListCallback listCallback, int attempt, boolean forceRefresh, long startTime, boolean cacheable, JSONObject extraJson) {
        this.helper = helper;
        this.resultCode = resultCode;
        this.httpCode = httpCode;
        this.listCallback = listCallback;
        this.attempt = attempt;
        this.forceRefresh = forceRefresh;
        this.startTime = startTime;
        this.cacheable = cacheable;
        this.extraJson = extraJson;
    }

   // These one-element arrays act as mutable result slots shared with the caller: a task writes
   // index 0 and the final report reads it back.
   public final int[] resultCode;

  public final int[] httpCode;

    public final ListCallback listCallback;

  public final long startTime;

    @Override
    public void onResponse(HttpRequest httpRequest, AdCallback adCallback) {
        TaskExecutor.execute(new SettingsSuccessTask(this, adCallback));
    }

    @Override
    public void onFailure(HttpRequest httpRequest, IOException exception) {
        TaskExecutor.execute(new SettingsFailureTask(this, exception));
    }
}
