/*
 * Clickable span that, when tapped, posts the notification's ext value on the "CHAT_SESSION_EVENT"
 * bus with EVENT_ACTION_WITHDRAW_RESET. It is drawn without an underline and, because super is not
 * called, without the default link colour.
 */
package com.cydario.main.viewholder;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.velretia.socket.uikit.attachment.NotificationAttachment;
import com.cydario.baselib.base.constant.MsgAttachment;
import com.cydario.commonlib.tri.bus.EventExtKt;
import com.cydario.commonlib.tri.bus.EventType;

public final class WithdrawResetSpan extends ClickableSpan {
    public final MsgAttachment attachment;

    public WithdrawResetSpan(MsgAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The attachment is stored as a MsgAttachment but must be a NotificationAttachment here,
        // or the cast fails. Appending "" turns a null ext into the string "null".
        String ext = ((NotificationAttachment)attachment).getExt();
        EventExtKt.postBus("CHAT_SESSION_EVENT", ext + "", EventType.EVENT_ACTION_WITHDRAW_RESET);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
