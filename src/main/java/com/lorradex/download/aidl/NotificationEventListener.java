/*
 * Plain in-process counterpart of NotificationAidl, with the same three methods but no
 * RemoteException or binder plumbing.
 */
package com.lorradex.download.aidl;

import com.lorradex.model.DownloadInfo;

/**
 * 描述:通知事件通知接口
 * <p>
 */
public interface NotificationEventListener {

    boolean checkFlag(boolean startFromService);

    /**
     * 描述:通知标志
     * <p>
     */
    String getTag();

    /**
     * 描述:通知事件
     * <p>
     */
    void onNotificationEvent(int status, DownloadInfo downloadInfo, String channelId, String channelName);
}
