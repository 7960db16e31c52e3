/*
 * Relays each LiveData value to one of five static MessageFragment handlers chosen by the fixed
 * type, casting it first. The casts are ImageAttachment for screenshots, Integer for the
 * secret-second setting, String for emoji type, LiveEvent for general events and AvatarLongEvent
 * for avatar long presses.
 */
package com.cydario.main.ui.fragment;

import androidx.lifecycle.Observer;

import com.velretia.socket.model.AvatarLongEvent;
import com.velretia.socket.uikit.attachment.ImageAttachment;
import com.cydario.commonlib.tri.bus.LiveEvent;

public final class MessageObserver implements Observer<Object> {
    public final int type;

    // 0 : onScreenshotImage
    // 1 : onSecretSecondChanged
    // 2 : onEmojiTypeChanged
    // 3 : onLiveEvent
    // else: onAvatarLongClick

    public final MessageFragment fragment;

    public MessageObserver(MessageFragment messageFragment, int type) {
        this.type = type;
        this.fragment = messageFragment;
    }

    @Override
    public final void onChanged(Object t) {
        int type = this.type;
        if (type == 0) {
            MessageFragment.onScreenshotImage(fragment, (ImageAttachment) t);
        } else if (type == 1) {
            MessageFragment.onSecretSecondChanged(fragment, (Integer) t);
        } else if (type == 2) {
            MessageFragment.onEmojiTypeChanged(fragment, (String) t);
        } else if (type == 3) {
            MessageFragment.onLiveEvent(fragment, (LiveEvent) t);
        } else {
            MessageFragment.onAvatarLongClick(fragment, (AvatarLongEvent) t);
        }
    }
}
