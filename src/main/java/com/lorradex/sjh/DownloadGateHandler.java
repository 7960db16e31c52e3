/*
 * Holds a download until two optional checks pass, then reports it verified. handleDownload looks
 * up the download's model, and when that model exists and LinkModeChecker reports it delegated, it
 * passes the model to TTDelegateActivity.i and goes on only when that listener fires. Otherwise it
 * goes on at once. guardedRun then shows DownloadDialogs when the policy says the model is both
 * enabled and needs confirmation, and resumes only on its click. handle wraps the chain's
 * SelectVerifyClickListener so that each of these paths ends in onVerified. If a step never fires
 * its listener, the caller is never told.
 */
package com.lorradex.sjh;

import androidx.annotation.NonNull;

import com.lorradex.aiv.DownloadHandler;
import com.lorradex.aiv.SelectVerifyClickListener;
import com.lorradex.ask.EditInfoClickListener;
import com.lorradex.dvz.DownloadDialogs;
import com.lorradex.dvz.DownloadPolicy;
import com.lorradex.dvz.LinkModeChecker;
import com.lorradex.gl.DownloadManager;
import com.lorradex.qn.DownloadModel;
import com.lorradex.rp.DownloadInfo;
import com.lorradex.si.ClassInfo;
import com.ss.android.downloadlib.activity.TTDelegateActivity;

/**
 * 功能: 下载执行拦截
 */
@ClassInfo(values = {0, 1, 743, 35})
public class DownloadGateHandler implements DownloadHandler {

    @Override
    public void handle(DownloadInfo downloadInfo, SelectVerifyClickListener callback) {
        handleDownload(downloadInfo, new EditInfoClickListener() {
            @Override
            public void onClick() {
                //验证完毕
                callback.onVerified();
            }
        });
    }

    public void handleDownload(final DownloadInfo downloadInfo, @NonNull final EditInfoClickListener callback) {
        //检查委托模式
        DownloadModel model = DownloadManager.getInstance().findModel(downloadInfo);
        // A missing model skips the delegate step and goes straight to the policy check.
        if (model != null && LinkModeChecker.isDelegated(model)) {
            TTDelegateActivity.i(model, new EditInfoClickListener() {
                @Override
                public void onClick() {
                    guardedRun(downloadInfo, callback);
                }
            });
            // Without this return guardedRun would run twice: once now, and again when the
            // delegate listener fires.
            return;
        }

        //继续检查
        guardedRun(downloadInfo, callback);
    }

    private void guardedRun(final DownloadInfo downloadInfo, @NonNull final EditInfoClickListener callback) {
        // The model is looked up again here because guardedRun is also reached from the delegate
        // listener, after some time may have passed.
        DownloadModel downloadModel = DownloadManager.getInstance().findModel(downloadInfo);
        //启用 和 需要弹窗
        boolean enable = DownloadPolicy.isEnabled(downloadModel);
        boolean confirmed = DownloadPolicy.needsConfirm(downloadModel);
        // Both flags must be true to show the dialog; in every other case the callback fires at
        // once, on the calling thread.
        if (enable && confirmed) {
            DownloadDialogs.show(downloadModel, new EditInfoClickListener() {

                @Override
                public void onClick() {
                    callback.onClick();
                }
            });
        } else {
            callback.onClick();
        }
    }

}
