/*
 * Handles the result of a transcription request for a MsgViewHolderText. Both outcomes stop and
 * clear the holder's running animation. Success also stores the returned text on the message and
 * shows it.
 */
package com.cydario.main.viewholder;

import com.velretia.socket.http.RequestCallback;

public final class TextTransCallback implements RequestCallback {
    public final MsgViewHolderText holder;

    public TextTransCallback(MsgViewHolderText msgViewHolderText) {
        this.holder = msgViewHolderText;
    }

    @Override
    public final void onFailed(int i, String str) {
        MsgViewHolderText msgViewHolderText = this.holder;
        // The null check lets a reply that arrives after the animation was cleared pass without
        // error.
        if (msgViewHolderText.animation != null) {
            msgViewHolderText.animation.stop();
            msgViewHolderText.animation = null;
        }
    }

    @Override
    public final void onSuccess(final Object obj) {
        final MsgViewHolderText msgViewHolderText = this.holder;
        if (msgViewHolderText.animation != null) {
            msgViewHolderText.animation.stop();
            msgViewHolderText.animation = null;
        }
        // The result is cast to String and stored on the message before it is shown in
        // tvAudioText.
        msgViewHolderText.message.setTranText((String) obj);
        msgViewHolderText.tvAudioText.setText((String) obj);
        // 8 is View.GONE, so ivAudioProgress and tvTransText are hidden after success. Failure
        // leaves all views as they were.
        msgViewHolderText.ivAudioProgress.setVisibility(8);
        msgViewHolderText.tvTransText.setVisibility(8);
    }
}
