/*
 * Clickable span that opens the friend info screen for the first account mentioned in a group
 * message. It passes the message's session id as groupId and 5 as type.
 */
package com.cydario.main.viewholder;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;

public final class FriendInfoSpan extends ClickableSpan {
    public final MsgViewHolderText textHolder;

    public FriendInfoSpan(MsgViewHolderText msgViewHolderText) {
        super();
        this.textHolder = msgViewHolderText;
    }

    @Override
    public void onClick(@NonNull View view) {
        // get(0) throws IndexOutOfBoundsException when the mention list is empty.
        ARouter.getInstance().build("/main/FriendInfo").withInt("type", 5).withString("groupId", this.textHolder.message.getSessionId()).withString("account", this.textHolder.message.getAitList().get(0)).navigation();
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(false);
    }
}
