package com.lorradex.download.aidl;

/**
 * 下载进度的监听接口
 *
 */
public interface ProgressListener {

    /**
     * 下载进度的通知
     */
    void onProgress(int downloadProgress, int totalProgress);
}
