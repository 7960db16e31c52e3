/*
 * Callback receiving a download and a status string, either of which may be null.
 */
package com.lorradex.download.aidl;

import androidx.annotation.Nullable;

import com.lorradex.model.DownloadInfo;

public interface DownloadStatusCallback {

    void onStatus(@Nullable DownloadInfo task, @Nullable String status);
}
