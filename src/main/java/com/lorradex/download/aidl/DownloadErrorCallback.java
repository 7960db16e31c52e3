/*
 * Deprecated callback told which download failed, with what exception, after how many retries.
 */
package com.lorradex.download.aidl;

import com.lorradex.exception.BaseException;
import com.lorradex.model.DownloadInfo;

@Deprecated
public interface DownloadErrorCallback {
    void onFailed(DownloadInfo task, BaseException exception, int alreadyRetryCount);
}
