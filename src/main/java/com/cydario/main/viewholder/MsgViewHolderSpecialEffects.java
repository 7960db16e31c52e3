/*
 * Shows a special-effects chat item: a direction-specific still image for one of four effect
 * types, whose animation plays on tap or automatically. bindContentView selects the image and
 * shows a VIP send button on received messages whose play flag is set. It also runs onItemClick
 * itself when the flag is set and the status is below read. onItemClick plays the full-screen and
 * thumbnail animations, clears the play flag, and moves a status below read to read or palyed
 * before sending a receipt. The VIP send button sends a new flagged P2P effect with the same body
 * for VIP users and shows a membership prompt to everyone else.
 */
package com.cydario.main.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.velretia.socket.uikit.attachment.SpecialEffectsAttachment;
import com.velretia.socket.xmpp.ConfigOptions;
import com.velretia.socket.xmpp.MsgManager;
import com.velretia.socket.xmpp.db.model.ChatMessage;
import com.cydario.baselib.base.constant.MsgStatusEnum;
import com.cydario.baselib.base.constant.MsgTypeEnum;
import com.cydario.baselib.base.constant.SessionTypeEnum;
import com.cydario.commonlib.helper.ext.UserExtKt;
import com.cydario.commonlib.widget.dialog.CustomDialogKt;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.R;
import com.cydario.main.utils.AnimUtilsKt;

import java.util.ArrayList;
import java.util.List;

public class MsgViewHolderSpecialEffects extends MsgViewHolderBase {
    private FrameLayout sendView;
    private ImageView thumb_thumbnail;
    private ImageView ivVipSend;

    public MsgViewHolderSpecialEffects(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * The button is visible only when the message is received and its play flag is still set, and
     * the listener is attached only in that case.
     */
    private void isShowVipView(ChatMessage message) {
        if (isReceivedMessage() && message.isPlayerAnim()) {
            ivVipSend.setVisibility(View.VISIBLE);
            ivVipSend.setOnClickListener(this::onVipSendClick);
        } else {
            ivVipSend.setVisibility(View.GONE);
        }
    }

    void onVipSendClick(View view) {
        int vipType = UserExtKt.loginUserInfo().getVipType();

        //判断当前用户是否开通会员
        if (vipType <= 0) {
            showTipDialog();
        } else {
            sendMsg(message);
        }
    }

    /**
     * Builds a fresh P2P special-effects message for the same session, copies the original message
     * body into it and sets its play flag before sending.
     */
    private void sendMsg(ChatMessage message) {
        ChatMessage message1 = MsgManager.Companion.getInstance()
                .createMessage(message.getSessionId(), SessionTypeEnum.P2P, MsgTypeEnum.specialEffects);

        message1.setMessage(message.getMessage());
        message1.setPlayerAnim(true);
        MsgManager.Companion.getInstance().sendMessage(message.getSessionId(), message1);

        List<ChatMessage> mAllMsgList = new ArrayList<>();
        mAllMsgList.add(message1);
    }

    /**
     * 成为VIP对话框
     */
    private void showTipDialog() {
        CustomDialogKt.showMessageDialog(context, "开通会员即可使用该戳一戳手势", "立即开通", true,
                new VipDialogCallback(), true);
    }

    @Override
    public int getContentResId() {
        return R.layout.special_effects_item;
    }

    @Override
    public void inflateContentView() {
        thumb_thumbnail = findViewById(R.id.message_item_thumb_thumbnail);
        ivVipSend = findViewById(R.id.ivVipSend);
        sendView = findViewById(R.id.bri_send);
    }

    @Override
    public void bindContentView() {
        // Returns early without touching any view when no SpecialEffectsAttachment is available.
        SpecialEffectsAttachment attachment = getAttachment(SpecialEffectsAttachment.class);

        if (attachment == null) return;

        int type = attachment.getType();

        // Types 1 to 4 each have one image for received messages and another for sent ones; any
        // other type sets no image.
        switch (type) {
            case 1: {
                if (this.isReceivedMessage()) {
                    thumb_thumbnail.setImageResource(R.drawable.cuoyicuo_left14);
                } else {
                    thumb_thumbnail.setImageResource(R.drawable.cuoyicuo14);
                }
            }
            break;

            case 2: {
                if (this.isReceivedMessage()) {
                    thumb_thumbnail.setImageResource(R.drawable.six17);
                } else {
                    thumb_thumbnail.setImageResource(R.drawable.sex17);
                }
            }
            break;

            case 3: {
                if (this.isReceivedMessage()) {
                    thumb_thumbnail.setImageResource(R.drawable.door_left4);
                } else {
                    thumb_thumbnail.setImageResource(R.drawable.door4);
                }
            }
            break;

            case 4: {
                if (this.isReceivedMessage()) {
                    thumb_thumbnail.setImageResource(R.drawable.quantou_left5);
                } else {
                    thumb_thumbnail.setImageResource(R.drawable.quantou5);
                }
            }
            break;
        }

        isShowVipView(message);

        // Auto-play runs only for a flagged message whose status number is below read's.
        // onItemClick then clears the flag, so a rebind does not replay the effect.
        if (message.isPlayerAnim() && message.getMsgStatus().getStatus() < MsgStatusEnum.read.getStatus()) {
            onItemClick();
        }
    }

    @Override
    public int leftBackground() {
        return com.cydario.baselib.R.color.transparent;
    }

    @Override
    public int rightBackground() {
        return com.cydario.baselib.R.color.transparent;
    }


    @Override
    public void onBurnListener() {
        super.onBurnListener();
    }

    @Override
    public void onItemClick() {
        ChatMessage message = this.message;
        SpecialEffectsAttachment attachment = getAttachment(SpecialEffectsAttachment.class);
        if (attachment == null) return;
        int type = attachment.getType();

        // Types 1, 3 and 4 cast the context to FragmentActivity for their full-screen effect, so
        // the holder must be hosted in one. Type 2 animates only the thumbnail.
        switch (type) {
            case 1: {
                AnimUtilsKt.pokeAStamp((FragmentActivity) context, isReceivedMessage()); //搓一搓自定义
                AnimUtilsKt.playerPokeAStamp(thumb_thumbnail, isReceivedMessage());
            }
            break;

            case 2: {
                AnimUtilsKt.player666(thumb_thumbnail, isReceivedMessage());
            }
            break;

            case 3: {
                AnimUtilsKt.knockDoor((FragmentActivity) context);
                AnimUtilsKt.playerKnockDoor(thumb_thumbnail, isReceivedMessage());
            }
            break;

            case 4: {
                AnimUtilsKt.brokenScreen((FragmentActivity) context,0); //砸玻璃自定义
                AnimUtilsKt.playerBrokenScreen(thumb_thumbnail, isReceivedMessage());
            }
            break;
        }

        // Clearing the flag stops the auto-play in bindContentView and hides the VIP send button
        // on the next bind.
        message.setPlayerAnim(false);
        if (this.message.getMsgStatus().getStatus() < MsgStatusEnum.read.getStatus()) {
            // With quiet viewing enabled the status becomes palyed instead of read; either way
            // sendReceipt follows.
            if (ConfigOptions.INSTANCE.isQuietlySeeMsg()) {
                this.message.setMsgStatus(MsgStatusEnum.palyed);
            } else {
                this.message.setMsgStatus(MsgStatusEnum.read);
            }

            sendReceipt();
        }
    }
}
