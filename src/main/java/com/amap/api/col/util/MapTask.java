/*
 * Runs one of four background jobs chosen by taskType. Type 0 sends a device-info request over
 * HTTPS and stores a non-empty parsed reply in NetworkInfoUtils.responseValue. Type 1 initializes
 * NetworkInfoUtils, and type 2 clears the cache directory. Any other value runs log maintenance
 * and queues two follow-up tasks on ThreadPools.logPool.
 */
package com.amap.api.col.util;

import android.content.Context;
import android.text.TextUtils;

import http.HttpRequester;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.RejectedExecutionException;

public final class MapTask extends BaseTask {

    public final int taskType;

    public final Context context;

    //根据任务不同执行对应的任务
    public MapTask(Context context,int taskType) {
        this.taskType = taskType;
        this.context = context;
    }

    @Override
    public final void runTask() {
        switch (taskType) {
            case 0:
                try {
                    HashMap headers = NetworkInfoUtils.config.getHeaders();
                    NetworkConfig config = NetworkInfoUtils.config;
                    String key = NetworkInfoUtils.getRequestKey(context);
                    String deviceInfo = "";
                    try {
                        // A failure while collecting device info leaves it empty, and the request
                        // body is still built.
                        deviceInfo = NetworkInfoUtils.getDeviceInfo(context);
                    } catch (Throwable ignore) {
                    }
                    String body = config.buildRequestBody(key, deviceInfo);
                    // An empty body skips the request entirely.
                    if (!TextUtils.isEmpty(body)) {
                        // The shared HttpRequester is created lazily, the first time a request is
                        // needed.
                        if (HttpRequester.instance == null) {
                            HttpRequester.instance = new HttpRequester();
                        }
                        byte[] bytes = body.getBytes();
                        HttpRequest request = new HttpRequest(0);
                        request.body = bytes;
                        request.headers = headers;
                        request.mode = RequestConfig.Mode.SINGLE;
                        request.setProtocol(RequestConfig.Protocol.HTTPS);
                        HttpResponse response = HttpRequester.send(request);
                        String value = NetworkInfoUtils.config.parseResponse(context, new String(response.body));
                        // Only a non-empty parsed value replaces responseValue, so an empty reply
                        // keeps the earlier one; any Throwable in this case is swallowed.
                        if (!TextUtils.isEmpty(value)) {
                            NetworkInfoUtils.responseValue = value;
                        }
                    }
                } catch (Throwable ignore) {
                }
                break;

            case 1:
               // The initialized flag is set only after init returns. This case has no catch, so
               // an exception from init leaves the flag unset and reaches the caller of runTask.
               NetworkInfoUtils.init(context);
               NetworkInfoUtils.initialized = true;
               break;

            case 2:
                ArrayList<File> files = (ArrayList<File>) CacheFileUtil.listFiles(CacheFileUtil.getCacheDir(context));
                // Each cached file is removed by name through CacheFileUtil before the
                // directory-wide cleanUp runs.
                for(File file:files){
                    CacheFileUtil.remove(context, file.getName());
                }
                CacheFileUtil.cleanUp(context);
                break;

            default:
                try {
                    // Log setup, check and cleanup run in this order on the current thread. Only
                    // then are the follow-up LogTask of type 3 and a LogCleanTask queued on the
                    // shared log pool.
                    ConfigLock.initLogs(context);
                    ConfigLock.checkLogs(context);
                    ConfigLock.cleanLogs(context);
                    TaskPool pool = ThreadPools.logPool;
                    pool.submit(new LogTask(context, 3));
                    LogCleanTask cleanTask = new LogCleanTask();
                    cleanTask.context = context;
                    pool.submit(cleanTask);
                }catch (RejectedExecutionException ignore) {

                }catch (Throwable t){
                    // A rejected submission is dropped silently by the catch above; any other
                    // failure is reported under "Lg"/"proL".
                    ErrorReporter2.report(t,"Lg","proL");
                }
                break;
        }
    }
}
