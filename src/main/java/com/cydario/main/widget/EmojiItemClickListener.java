/*
 * Handles taps on one default-emoji cell by passing the entry's text to the panel's
 * IEmoticonSelectedListener. Creating it also installs the long-press preview and the touch
 * listener that closes that preview, so one constructor call wires all three gestures for the
 * cell.
 */
package com.cydario.main.widget;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velretia.socket.model.Entry;
import com.cydario.main.widget.listener.IEmoticonSelectedListener;

public final class EmojiItemClickListener implements View.OnClickListener {
    public final EmojiGridAdapter adapter;
    public final Entry entry;
    public final BaseViewHolder viewHolder;

    public EmojiItemClickListener(EmojiGridAdapter emojiGridAdapter, Entry entry, BaseViewHolder viewHolder) {
        this.adapter = emojiGridAdapter;
        this.entry = entry;
        this.viewHolder = viewHolder;
        // The long-press preview and its touch dismissal are attached when this listener is created
        // for the bound item.
        viewHolder.itemView.setOnLongClickListener(new EmojiLongPressListener2(emojiGridAdapter, entry));
        viewHolder.itemView.setOnTouchListener(new EmojiTouchListener(emojiGridAdapter, 0));
    }

    @Override
    public final void onClick(View view) {
        EmojiGridAdapter emojiGridAdapter = this.adapter;
        // The adapter's owner must be an EmoticonPanelHelper. With no listener set, the tap is
        // ignored.
        IEmoticonSelectedListener iEmoticonSelectedListener = ((EmoticonPanelHelper) emojiGridAdapter.owner).listener;
        Entry entry = this.entry;
        if (iEmoticonSelectedListener != null) {
            iEmoticonSelectedListener.onEmojiSelected(entry.getText());
        }
    }
}
