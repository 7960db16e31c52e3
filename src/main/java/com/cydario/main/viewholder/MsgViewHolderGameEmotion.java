/*
 * Shows a game emotion message, where type 1 draws frames from getDiceArray and type 2 from
 * getMoraArray, either as a finished result image or as an animation. Binding only swaps the
 * attach-state listener on the send view. The actual drawing happens in setResultView, which is
 * reached through refreshStatus or the static showResultView helper. After an animation starts,
 * the message status becomes palyed. That change is persisted for outgoing messages, while
 * incoming ones send a receipt instead.
 */
package com.cydario.main.viewholder;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velretia.socket.uikit.attachment.GameEmotionAttachment;
import com.velretia.socket.xmpp.MsgManager;
import com.cydario.main.R;
import com.cydario.baselib.base.constant.MsgDirectionEnum;
import com.cydario.baselib.base.constant.MsgStatusEnum;
import com.cydario.commonlib.helper.logger.LogUtilBase;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.commonlib.widget.recyclerview.holder.BaseViewHolder;
import com.cydario.main.utils.AnimUtilsKt;

/**
 * 游戏表情消息的展示
 *
 */

public class MsgViewHolderGameEmotion extends MsgViewHolderBase {

    /**
     * Animator from the most recent playback, kept so cancelAnim can stop it.
     */
    private ValueAnimator mValueAnimator;
    private ImageView thumb_thumbnail; // 图片

    private FrameLayout sendView;
    /**
     * Zero-based frame index, derived from the attachment result. It keeps its previous value
     * (initially 0) when the result is not positive.
     */
    private int resultRes = 0;

    public MsgViewHolderGameEmotion(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * These static accessors expose private state and setResultView to code outside the class.
     */
    public static int getResultRes(MsgViewHolderGameEmotion emotion) {
        return emotion.resultRes;
    }

    public static ImageView getThumbThumbnail(MsgViewHolderGameEmotion emotion) {
        return emotion.thumb_thumbnail;
    }

    public static void showResultView(MsgViewHolderGameEmotion emotion) {
        emotion.setResultView();
    }

    @Override
    public void inflateContentView() {
        thumb_thumbnail = findViewById(R.id.message_item_thumb_thumbnail);
        sendView = findViewById(R.id.bri_send);
    }

    @Override
    public int leftBackground() {
        return R.color.transparent;
    }

    @Override
    public int rightBackground() {
        return R.color.transparent;
    }

    @Override
    public void bindContentView() {
        // The tag holds the listener registered by the previous bind. Removing it first keeps a
        // recycled view from piling up one listener per bind.
        if (sendView.getTag() != null) {
            sendView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) sendView.getTag());
        }
        ViewAttachStateListener listener = new ViewAttachStateListener(this, 0);
        sendView.addOnAttachStateChangeListener(listener);
        sendView.setTag(listener);
    }

    @Override
    public void refreshStatus() {
        setResultView();
    }

    private void setResultView() {
        GameEmotionAttachment attachment = getAttachment(GameEmotionAttachment.class);
        if (attachment == null) {
            return;
        }
        if (attachment.getResult() > 0) {
            // The result is 1-based: a result of 3 gives resultRes 2, which is the third frame in
            // the chosen array.
            resultRes = attachment.getResult() - 1;
            LogUtilBase.INSTANCE.v("resultRes=" + resultRes + ",type=" + attachment.getType());
        }
        // A status at or beyond read draws the final frame directly instead of animating again.
        if (message.getMsgStatus().getStatus() >= MsgStatusEnum.read.getStatus()) {
            // Any type other than 1 or 2 leaves the image unchanged.
            switch (attachment.getType()) {
                case 1:
                    thumb_thumbnail.setImageResource(AnimUtilsKt.getDiceArray().get(resultRes));
                    break;
                case 2:
                    thumb_thumbnail.setImageResource(AnimUtilsKt.getMoraArray().get(resultRes));
                    break;
            }
        } else {
            switch (attachment.getType()) {
                case 1:
                    mValueAnimator = AnimUtilsKt.playerDice(thumb_thumbnail, resultRes);
                    break;
                case 2:
                    mValueAnimator = AnimUtilsKt.playerMora(thumb_thumbnail, resultRes);
                    break;
            }
            // The status is set before it is saved or acknowledged, so the update and the receipt
            // both see palyed.
            message.setMsgStatus(MsgStatusEnum.palyed);
            if (message.getDirectMethod() == MsgDirectionEnum.Out) {
                MsgManager.Companion.getInstance().updateMessageStateASync(message);
            } else {
                sendReceipt();
            }
        }
    }

    /**
     * Does nothing when no animator is held. Nulling the field means a second call has nothing
     * left to cancel.
     */
    public void cancelAnim() {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
    }

    @Override
    public void bindHolder(BaseViewHolder holder) {
        super.bindHolder(holder);
    }

    @Override
    public int getContentResId() {
        return R.layout.game_emotion_item;
    }

    @Override
    public void onItemClick() {
    }

    @Override
    public void onBurnListener() {
        super.onBurnListener();
    }

}
