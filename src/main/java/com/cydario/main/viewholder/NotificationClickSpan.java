/*
 * Clickable span in a notification message that asks its view holder to show the verify dialog.
 * The draw state only turns off the underline and does not call super, so the link colour is not
 * applied.
 */
package com.cydario.main.viewholder;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public final class NotificationClickSpan extends ClickableSpan {
    public final MsgViewHolderNotification notification;

    public NotificationClickSpan(MsgViewHolderNotification notification) {
        this.notification = notification;
    }

    @Override
    public void onClick(@NonNull View widget) {
        notification.showVerifyDialog();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
