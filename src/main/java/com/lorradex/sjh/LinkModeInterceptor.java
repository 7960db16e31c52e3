/*
 * Copies the link mode from the download's model onto the DownloadInfo, then reports verified. It
 * never holds up the chain, even for null input.
 */
package com.lorradex.sjh;

import com.lorradex.aiv.DownloadHandler;
import com.lorradex.aiv.SelectVerifyClickListener;
import com.lorradex.gl.DownloadManager;
import com.lorradex.qn.DownloadModel;
import com.lorradex.rp.DownloadInfo;
import com.lorradex.si.ClassInfo;

/**
 * 功能: 下载链接模式拦截
 */
@ClassInfo(values = {0, 1, 743, 39})
public class LinkModeInterceptor implements DownloadHandler {

    @Override
    public void handle(DownloadInfo downloadInfo, SelectVerifyClickListener callback) {
        //检查并更新
        if (downloadInfo != null) {
            DownloadModel model = DownloadManager.getInstance().findModel(downloadInfo);
            // With no model, the DownloadInfo keeps whatever link mode it already had.
            if (model != null) {
                downloadInfo.setLinkMode(model.getLinkMode());
            }
        }
        //验证完毕
        if (callback != null) {
            callback.onVerified();
        }
    }
}
