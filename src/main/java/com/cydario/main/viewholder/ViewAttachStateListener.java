/*
 * Attach-state listener shared by two kinds of view holder, picked by type. For type 0 the holder
 * is a MsgViewHolderGameEmotion. On attach it shows the result view. On detach, if a ValueAnimator
 * is stored as the thumbnail's tag, the animator is cancelled and the thumbnail is set to its
 * final dice or mora frame. For any other type the holder is a MsgViewHolderVideo: on detach its
 * disposable is disposed and cleared, and attach does nothing.
 */
package com.cydario.main.viewholder;

import android.animation.ValueAnimator;
import android.view.View;

import com.velretia.socket.uikit.attachment.GameEmotionAttachment;
import com.cydario.baselib.base.constant.MsgAttachment;
import com.cydario.main.utils.AnimUtilsKt;

public final class ViewAttachStateListener implements View.OnAttachStateChangeListener {
    public final int type;

    public final MsgViewHolderBase holder;

    public ViewAttachStateListener(MsgViewHolderBase holder, int type){
        this.type = type;
        this.holder = holder;
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        switch (type){
            case 0:
                MsgViewHolderGameEmotion emotionHolder = (MsgViewHolderGameEmotion) this.holder;
                Object tag = MsgViewHolderGameEmotion.getThumbThumbnail(emotionHolder).getTag();
                MsgAttachment attachment = emotionHolder.message.getAttachment();
                // Cancelling alone would leave the thumbnail on whatever frame the animation had
                // reached, so the result image is set right after it.
                if (tag instanceof ValueAnimator && attachment instanceof GameEmotionAttachment) {
                    ((ValueAnimator) tag).cancel();
                    switch (((GameEmotionAttachment) attachment).getType()) {
                        // The result index is taken modulo the frame count, which is 6 for dice
                        // and 3 for mora. For example, a result of 7 picks dice frame 1, or mora
                        // frame 1.
                        case 1:
                            // 骰子
                            MsgViewHolderGameEmotion.getThumbThumbnail(emotionHolder).setImageResource(AnimUtilsKt.getDiceArray().get(MsgViewHolderGameEmotion.getResultRes(emotionHolder) % 6));
                            break;
                        case 2:
                            // 猜拳
                            MsgViewHolderGameEmotion.getThumbThumbnail(emotionHolder).setImageResource(AnimUtilsKt.getMoraArray().get(MsgViewHolderGameEmotion.getResultRes(emotionHolder) % 3));
                            break;
                        default:
                            // Other game types keep whatever image the cancelled animator left.
                            break;
                    }

                }
                break;
            default:
                MsgViewHolderVideo videoHolder = (MsgViewHolderVideo) this.holder;
                // The disposable is disposed only if it exists and is still live. It is then
                // cleared through clearDisposable, so a later detach skips it.
                if (MsgViewHolderVideo.getDisposable(videoHolder) != null && !MsgViewHolderVideo.getDisposable(videoHolder).isDisposed()) {
                    MsgViewHolderVideo.getDisposable(videoHolder).dispose();
                    MsgViewHolderVideo.clearDisposable(videoHolder);
                }
                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        switch (type){
            case 0:
                MsgViewHolderGameEmotion emotionHolder = (MsgViewHolderGameEmotion) this.holder;
                MsgViewHolderGameEmotion.showResultView(emotionHolder);
                break;
            default:
                break;
        }
    }
}
