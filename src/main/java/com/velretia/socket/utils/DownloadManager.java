package com.velretia.socket.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.velretia.socket.uikit.UIKitImpl;
import com.velretia.socket.xmpp.db.model.ChatMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a url into a folder with OkHttp. The file is written under a ".tmp" name and renamed
 * when complete, so a half-written file is never taken for a finished one.
 */
public final class DownloadManager {

    private static volatile DownloadManager instance;

    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /** Saves under the url's chat file name (see UIKitImpl.getNameFromUrl). */
    public Call download(ChatMessage chat, String url, String dirPath, DownloadCallback callback) {
        return download(chat, url, dirPath, UIKitImpl.INSTANCE.getNameFromUrl(url, true), callback);
    }

    /**
     * isEncryption picks the file name as UIKitImpl.getNameFromUrl does; with skipExisting an
     * already downloaded file is reported at once instead of being fetched again.
     */
    public Call download(String url, String dirPath, boolean isEncryption, boolean skipExisting, DownloadCallback callback) {
        String name = UIKitImpl.INSTANCE.getNameFromUrl(url, isEncryption);
        if (skipExisting && dirPath != null) {
            File file = new File(dirPath, name);
            if (file.exists() && file.length() > 0) {
                mainHandler.post(() -> {
                    if (callback != null) callback.onDownloadSuccess(null, file.getPath());
                });
                return null;
            }
        }
        return download(null, url, dirPath, name, callback);
    }

    public Call download(ChatMessage chat, String url, String dirPath, String fileName, DownloadCallback callback) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(dirPath) || TextUtils.isEmpty(fileName)) {
            failed(callback);
            return null;
        }
        final Call call;
        try {
            call = client.newCall(new Request.Builder().url(url).build());
        } catch (IllegalArgumentException e) {
            // not an http(s) url
            failed(callback);
            return null;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                failed(callback);
            }

            @Override
            public void onResponse(Call c, Response response) {
                File dir = new File(dirPath);
                File target = new File(dir, fileName);
                File tmp = new File(dir, fileName + ".tmp");
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        failed(callback);
                        return;
                    }
                    if (!dir.exists() && !dir.mkdirs()) {
                        failed(callback);
                        return;
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int lastProgress = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(tmp)) {
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            done += len;
                            if (total > 0) {
                                int progress = (int) (done * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    mainHandler.post(() -> {
                                        if (callback != null) callback.onDownloading(progress);
                                    });
                                }
                            }
                        }
                    }
                    if (target.exists()) target.delete();
                    if (!tmp.renameTo(target)) {
                        failed(callback);
                        return;
                    }
                    mainHandler.post(() -> {
                        if (callback != null) callback.onDownloadSuccess(chat, target.getPath());
                    });
                } catch (IOException e) {
                    tmp.delete();
                    failed(callback);
                }
            }
        });
        return call;
    }

    private void failed(DownloadCallback callback) {
        mainHandler.post(() -> {
            if (callback != null) callback.onDownloadFailed();
        });
    }
}
