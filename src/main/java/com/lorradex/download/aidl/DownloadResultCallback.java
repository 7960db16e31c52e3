package com.lorradex.download.aidl;

import com.lorradex.exception.BaseException;

/**
 * Success carries no data. Failure carries a BaseException.
 */
public interface DownloadResultCallback {

    void onSuccess();

    void onFailure(BaseException exception);
}
