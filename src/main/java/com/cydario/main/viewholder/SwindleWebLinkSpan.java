/*
 * Clickable span in a notification message that opens BaseWebKitActivity from the holder's context
 * with the extra "type" set to "swindle". Its draw state sets the link colour itself and turns off
 * the underline, without calling super.
 */
package com.cydario.main.viewholder;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.cydario.commonlib.helper.webview.BaseWebKitActivity;

public final class SwindleWebLinkSpan extends ClickableSpan {
    public final MsgViewHolderNotification notification;

    public SwindleWebLinkSpan(MsgViewHolderNotification notification) {
        this.notification = notification;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Intent intent = new Intent(notification.context, BaseWebKitActivity.class);
        intent.putExtra("type", "swindle");
        notification.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
