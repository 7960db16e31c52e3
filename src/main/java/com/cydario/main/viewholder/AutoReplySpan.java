/*
 * Clickable text span that gates the auto-reply settings screen behind VIP. Non-VIP users get the
 * open-VIP dialog, and VIP users are routed to the settings path.
 */
package com.cydario.main.viewholder;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.cydario.commonlib.helper.ext.UserExtKt;
import com.cydario.commonlib.widget.dialog.CustomDialogKt;
import com.cydario.main.ui.viewmodel.RouteNavigator;

public final class AutoReplySpan extends ClickableSpan {
    public final MsgViewHolderText textHolder;

    public AutoReplySpan(MsgViewHolderText msgViewHolderText) {
        super();
        this.textHolder = msgViewHolderText;
    }

    @Override
    public void onClick(@NonNull View view) {
        // The dialog uses the text holder's context with 1 as its second argument. With no
        // updateDrawState override, the span keeps ClickableSpan's default link styling.
        if (!UserExtKt.isVip()) {
            CustomDialogKt.showOpenVipDialog(this.textHolder.context, 1);
        } else {
            RouteNavigator.navigate("/main/SetAutoReply");
        }
    }
}
