/*
 * Captures one list item's message, activity, layout, adapter and view holder. A long press on the
 * item then hands these, with the pressed view, to the static MassMailingAdapter.onItemLongClick.
 */
package com.cydario.main.ui.activity.mass;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velretia.socket.xmpp.db.model.ChatMessage;

public final class MassMailingLongClickListener implements View.OnLongClickListener {
    public final ChatMessage message;
    public final MassMailingActivity activity;

    /**
     * Parameters arrive as layout, activity, adapter, holder and message, an order unlike the
     * field order, so callers must match this signature rather than the fields.
     */
    public MassMailingLongClickListener(LinearLayout linearLayout, MassMailingActivity massMailingActivity, MassMailingAdapter massMailingActivity$adapter$1, BaseViewHolder baseViewHolder, ChatMessage chatMessage) {
        this.message = chatMessage;
        this.activity = massMailingActivity;
        this.layout = linearLayout;
        this.adapter = massMailingActivity$adapter$1;
        this.holder = baseViewHolder;
    }

    public final LinearLayout layout;
    public final MassMailingAdapter adapter;
    public final BaseViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        // The adapter's boolean is returned as is; under View.OnLongClickListener, true marks the
        // long click as consumed.
        return MassMailingAdapter.onItemLongClick(message, activity, layout, adapter, holder, view);
    }
}
