/*
 * Wraps one of two static calls as a Runnable, with the context and a payload whose type depends
 * on kind, all fixed at construction.
 */
package com.cydario.haiou;

import android.content.Context;

import com.velretia.socket.model.UserLogin;

/* Runs either the share task or the SDK initialization, chosen by kind. */
public final class ShareTaskRunnable implements Runnable {
    public final int kind;
    public final Context context;
    public final Object data;

    public ShareTaskRunnable(Context context, Object data, int kind) {
        this.kind = kind;
        this.context = context;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs context to be a ShareActivity and data a UserLogin; any other kind
                // needs data to be a ThirdPartySdk, or the cast throws ClassCastException when
                // run.
                ShareActivity.shareUserQrCode((ShareActivity) this.context, (UserLogin) this.data);
                return;
            default:
                ThirdPartySdk.runInitAsync(this.context, (ThirdPartySdk) this.data);
                return;
        }
    }
}
