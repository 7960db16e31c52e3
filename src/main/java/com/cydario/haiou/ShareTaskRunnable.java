package com.cydario.haiou;

import android.content.Context;

import com.velretia.socket.model.UserLogin;

/* Runs either the share task or the SDK initialization, chosen by kind. */
public final class ShareTaskRunnable implements Runnable {
    public final int kind;
    public final Context context;
    public final Object data;

    public ShareTaskRunnable(Context context, Object obj, int i) {
        this.kind = i;
        this.context = context;
        this.data = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Context context = this.context;
        Object obj = this.data;
        // Kind 0 needs context to be a ShareActivity and data a UserLogin. Other kinds need data
        // to be a ThirdPartySdk, or the cast throws ClassCastException.
        switch (i) {
            case 0:
                ShareActivity.shareUserQrCode((ShareActivity) context, (UserLogin) obj);
                return;
            default:
                ThirdPartySdk.runInitAsync(context, (ThirdPartySdk) obj);
                return;
        }
    }
}
