/*
 * Makes a clickable text span for notification messages that opens the blessing bag detail screen
 * from the view holder's context. The bag id from the notification attachment is passed as the
 * "blessingBagId" extra. The link keeps the default link styling from super but has its underline
 * turned off.
 */
package com.cydario.main.viewholder;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.velretia.socket.uikit.attachment.NotificationAttachment;
import com.cydario.main.ui.activity.blessing.BlessingBagDetailActivity;

public final class BlessingBagLinkSpan extends ClickableSpan {
    public final MsgViewHolderNotification notification;

    public final NotificationAttachment attachment;

    public BlessingBagLinkSpan(MsgViewHolderNotification notification, NotificationAttachment attachment) {
        this.notification = notification;
        this.attachment = attachment;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Nothing happens on click if the attachment has no body or the body has no bag id, so the
        // detail screen never opens without an id.
        if (null != attachment.getBody() && attachment.getBody().getBlessingBagId() != null) {
            Intent intent = new Intent(notification.context, BlessingBagDetailActivity.class);
            intent.putExtra("blessingBagId", attachment.getBody().getBlessingBagId());
            notification.context.startActivity(intent);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
