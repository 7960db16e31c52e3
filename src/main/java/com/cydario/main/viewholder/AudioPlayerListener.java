/*
 * Forwards audio player events to one MsgViewHolderAudio. Each callback first checks the holder's
 * current message uuid with isTheSame and does nothing if that fails, so events the holder should
 * not act on are dropped. When a clip is ready it plays, on progress it updates the shown time,
 * and at the end it resets the time, stops and updates the transcription layout.
 */
package com.cydario.main.viewholder;

import android.util.Log;

import com.velretia.socket.uikit.attachment.AudioAttachment;

import playback.AudioPlayable;
import playback.AudioPlayListener;
import playback.Playable;

public final class AudioPlayerListener implements AudioPlayListener {
    public final MsgViewHolderAudio holder;

    public AudioPlayerListener(MsgViewHolderAudio msgViewHolderAudio) {
        this.holder = msgViewHolderAudio;
    }

    @Override
    public final void onAudioControllerReady(Playable playable) {
        MsgViewHolderAudio msgViewHolderAudio = this.holder;
        if (!msgViewHolderAudio.isTheSame(msgViewHolderAudio.message.getUuid())) {
            return;
        }
        // The shared player has no transcription mode: a ready clip starts playing.
        msgViewHolderAudio.play();
    }

    @Override
    public final void onEndPlay(Playable playable) {
        MsgViewHolderAudio msgViewHolderAudio = this.holder;
        if (!msgViewHolderAudio.isTheSame(msgViewHolderAudio.message.getUuid())) {
            return;
        }
        Log.e("uuid", msgViewHolderAudio.message.getUuid());
        Log.e("layout", msgViewHolderAudio.transTextLayout.toString());
        // The order is time to zero, then stop, then the layout update, whose flag is true only
        // when no playable was passed.
        msgViewHolderAudio.updateTime(0L);
        msgViewHolderAudio.stop();
        msgViewHolderAudio.updateTransTextLayout(playable == null);
    }

    @Override
    public final void updatePlayingProgress(Playable playable, long j) {
        MsgViewHolderAudio msgViewHolderAudio = this.holder;
        if (!msgViewHolderAudio.isTheSame(msgViewHolderAudio.message.getUuid())) {
            return;
        }
        // Past the audio's duration (seconds to milliseconds): reset the shown time
        if (j > (long) (((AudioAttachment) ((AudioPlayable) playable).getMessage().getAttachment()).getTime() * 1000.0d)) {
            msgViewHolderAudio.updateTime(0L);
            return;
        }
        Log.e("curPosition", j + "");
        // The shown time runs 200 ms ahead of the reported position.
        msgViewHolderAudio.updateTime(j + 200);
    }
}
