package com.velretia.socket.utils;

import com.velretia.socket.xmpp.db.model.ChatMessage;

/**
 * Download progress for {@link DownloadManager}; every call arrives on the main thread.
 */
public interface DownloadCallback {

    /** Percent done, 0 to 100. */
    void onDownloading(int progress);

    void onDownloadFailed();

    /** The message the download was started for (may be null) and the saved file's path. */
    void onDownloadSuccess(ChatMessage msg, String path);
}
