/*
 * Renders an express ad's fallback layout when the main template cannot be used. render keeps the
 * callback and moves to the main thread. There the backup listener decides whether a backup is
 * allowed, the tagged BackupView is found inside the template, and its real size is reported as
 * success. Any refusal or missing view reports failure code 107.
 */
package com.lorradex.express;

import android.os.Looper;
import android.view.View;

import com.lorradex.ads.HandlerHelper;
import com.lorradex.meta.ModuleInfo;
import com.lorradex.render.BackupRenderListener;
import com.lorradex.render.RenderCallback;
import com.lorradex.render.RenderDelegate;
import com.lorradex.render.RenderResult;
import com.lorradex.render.SubViewFactory;
import com.lorradex.theme.ThemeStatusBroadcastReceiver;

@ModuleInfo(ids = {0, 1, 26, 194})
public class BackupViewHolder extends RenderDelegate<BackupView> {
    // Must be set through setBackupListener before render; while it is null, every render ends in
    // failure 107.
    public BackupRenderListener templateListener;
    public RenderCallback renderCallback;
    public View adView;
    public BackupView backupView;
    public ThemeStatusBroadcastReceiver themeReceiver;
    public SubViewFactory tagFactory;

    public BackupViewHolder(View template, ThemeStatusBroadcastReceiver themeStatusBroadcastReceiver, SubViewFactory mVTSubViewFactory) {
        this.adView = template;
        this.themeReceiver = themeStatusBroadcastReceiver;
        this.tagFactory = mVTSubViewFactory;
    }

    @Override
    public void render(RenderCallback iRenderCallback) {
        // Stored first because renderBackup may run later on the main thread and reads it then.
        this.renderCallback = iRenderCallback;

        // On the main looper the work runs synchronously; from any other thread it is posted to
        // the main handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            renderBackup();
        } else {
            HandlerHelper.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    renderBackup();
                }
            });
        }
    }

    private void renderBackup() {
        // The listener returns true to accept backup rendering; false or no listener ends in
        // failure 107. adView is cast to NativeExpressView, so the template must be one.
        if (this.templateListener != null && this.templateListener.onRenderBackup((NativeExpressView) this.adView, 0)) {
            this.tagFactory.getRenderTracker().onBackupStart();

            // The backup view is located by its tag inside the template; if it is not found, the
            // render also fails with 107.
            backupView = (BackupView) this.adView.findViewWithTag("tt_express_backup_fl_tag_26");
            if (backupView != null) {
                backupView.setThemeChangeReceiver(this.themeReceiver);

                RenderResult renderData = new RenderResult();
                float w = backupView == null ? 0 : backupView.getRealWidth();
                float h = backupView == null ? 0 : backupView.getRealHeight();

                renderData.setSuccess(true);
                renderData.setWidth(w);
                renderData.setHeight(h);
                this.renderCallback.onRenderSuccess(this.backupView, renderData);
            } else {
                this.renderCallback.onRenderFail(107, null);
            }
        } else {
            this.renderCallback.onRenderFail(107, null);
        }
    }

    @Override
    public void setBackupListener(BackupRenderListener listener) {
        this.templateListener = listener;
    }

    @Override
    public View getRenderView() {
        // Null until a backup render has found its view.
        return this.getBackupView();
    }


    public BackupView getBackupView() {
        return this.backupView;
    }
}
