/*
 * Callback reporting either success or failure with a BaseException2.
 */
package com.lorradex.download.aidl;

import com.lorradex.exception.BaseException2;

public interface DownloadResultCallback {

    void onSuccess();

    void onFailure(BaseException2 exception);
}
