/*
 * One click listener class that serves several message view holders. The type chosen at
 * construction decides how the target is cast and which handler gets the click. Types 0 to 4, 6, 7
 * and the default each pass the clicked view to a handler on a specific holder class. Type 5
 * instead treats the target as a ChatMessage and posts a reply event for it. A target of the wrong
 * class for its type throws ClassCastException on click.
 */
package com.cydario.main.viewholder;

import android.view.View;

import com.velretia.socket.model.ReplyEventKt;
import com.velretia.socket.xmpp.db.model.ChatMessage;
import com.cydario.commonlib.tri.bus.EventExtKt;
import com.cydario.commonlib.tri.bus.EventType;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final Object target;

    public final int type;

    public ViewClickDispatcher(Object target, int type){
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.type){
            case 0:
                MsgViewHolderGroupHorn hornHolder = (MsgViewHolderGroupHorn)this.target;
                MsgViewHolderGroupHorn.handleBodyClick(hornHolder, view);
                break;
            case 1:
                MsgViewHolderVideoCall videoCallHolder = (MsgViewHolderVideoCall)this.target;
                MsgViewHolderVideoCall.onBodyClick(videoCallHolder, view);
                break;
            case 2:
                MsgViewHolderBlessingBag blessingHolder = (MsgViewHolderBlessingBag)this.target;
                blessingHolder.onContentClick(view);
                break;
            case 3:
                MsgViewHolderCoupon couponHolder = (MsgViewHolderCoupon)this.target;
                couponHolder.onStatusClick(view);
                break;
            case 4:
                MsgViewHolderCouponPack couponPackHolder = (MsgViewHolderCouponPack)this.target;
                couponPackHolder.onStatusClick(view);
                break;
            case 5:
                ChatMessage message = (ChatMessage)this.target;
                // The event is posted on the "CHAT_SESSION_EVENT" channel as
                // EVENT_CHAT_REPLY_MESSAGE. ReplyListAdapter uses this type for its reply button.
                EventExtKt.postBus("CHAT_SESSION_EVENT", ReplyEventKt.createReplyEvent(message), EventType.EVENT_CHAT_REPLY_MESSAGE);
                break;
            case 6:
                MsgViewHolderSpecialEffects holderSpecialEffects = (MsgViewHolderSpecialEffects)this.target;
                holderSpecialEffects.onVipSendClick(view);
                break;
            case 7:
                MsgViewHolderText textHolder = (MsgViewHolderText)this.target;
                textHolder.onBodyClick(view);
                break;
            // Any type above 7 or below 0 lands here and needs a MsgViewHolderTrends target.
            default:
                MsgViewHolderTrends trendsHolder = (MsgViewHolderTrends)this.target;
                MsgViewHolderTrends.dispatchBodyClick(trendsHolder, view);
                break;
        }
    }
}
