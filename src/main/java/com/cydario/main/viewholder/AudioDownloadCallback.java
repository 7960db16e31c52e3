/*
 * Handles the result of an audio download. On success it writes the local path into the held
 * AudioAttachment and saves the message's attachment JSON through MsgManager. Failure and progress
 * reports are ignored.
 */
package com.cydario.main.viewholder;

import com.velretia.socket.uikit.attachment.AudioAttachment;
import com.velretia.socket.utils.DownloadCallback;
import com.velretia.socket.xmpp.MsgManager;
import com.velretia.socket.xmpp.db.model.ChatMessage;

public final class AudioDownloadCallback implements DownloadCallback {
    public final AudioAttachment audio;

    public AudioDownloadCallback(AudioAttachment audioAttachment) {
        this.audio = audioAttachment;
    }

    @Override
    public final void onDownloadFailed() {
    }

    @Override
    public final void onDownloadSuccess(ChatMessage chatMessage, String str) {
        // A null message ends here, before the path is set.
        if (chatMessage == null) {
            return;
        }
        this.audio.setPath(str);
        // The JSON is built after setPath, so it carries the new path when the held attachment is
        // the message's own. The saved content is addressed by session id and uuid.
        MsgManager.Companion.getInstance().updateMessageContent(chatMessage.getSessionId(), chatMessage.getAttachment().toJson(), chatMessage.getUuid());
    }

    @Override
    public final void onDownloading(int i) {
    }
}
