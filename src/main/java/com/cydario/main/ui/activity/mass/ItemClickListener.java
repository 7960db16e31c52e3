package com.cydario.main.ui.activity.mass;

import android.view.View;
import android.widget.ImageView;

import com.velretia.socket.xmpp.db.model.ChatMessage;

/**
 * Click on a mass message's item: selector 2 plays its voice message.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final MassMailingActivity activity;
    public final ImageView animationView;
    public final ImageView audioPlayer;
    public final ChatMessage item;
    public final int selector;

    public ItemClickListener(MassMailingActivity activity, ImageView animationView, ImageView audioPlayer,
                             ChatMessage item, int selector) {
        this.activity = activity;
        this.animationView = animationView;
        this.audioPlayer = audioPlayer;
        this.item = item;
        this.selector = selector;
    }

    @Override
    public final void onClick(View view) {
        if (selector == 2) {
            MassMailingAdapter.playAudioOnClick(activity, animationView, audioPlayer, item, view);
        }
    }
}
