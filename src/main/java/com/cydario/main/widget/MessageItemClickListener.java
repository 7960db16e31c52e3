/*
 * ClickCallback that forwards a click to one of three static handlers in
 * MessageListPanelEx.MsgItemEventListener, chosen by kind. Kinds 0 and 1 work on a message view
 * holder, and kind 2 adds an emoji from a message attachment.
 */
package com.cydario.main.widget;

import com.cydario.baselib.base.constant.MsgAttachment;
import com.cydario.main.ui.view.ClickCallback;
import com.cydario.main.viewholder.MsgViewHolderBase;

public final class MessageItemClickListener implements ClickCallback {
    public final int kind;
    public final MessageListPanelEx panel;
    /**
     * Holds a MsgViewHolderBase for kinds 0 and 1 and a MsgAttachment for kind 2. The cast in
     * onClick depends on this pairing, so the first constructor should get only 0 or 1.
     */
    public final Object item;
    public MessageItemClickListener(MessageListPanelEx panel, MsgViewHolderBase item, int kind) {
        this.kind = kind;
        this.panel = panel;
        this.item = item;
    }

    public MessageItemClickListener(final MsgAttachment item, final com.cydario.main.widget.MessageListPanelEx panel) {
        // Kind is fixed to 2, so onClick always takes the attachment path.
        this.kind = 2;
        this.item = item;
        this.panel = panel;
    }

    @Override
    public final void onClick() {
        int kind = this.kind;
        MessageListPanelEx panel = this.panel;
        Object item = this.item;
        switch (kind) {
            case 0:
                com.cydario.main.widget.MessageListPanelEx.MsgItemEventListener.transAudioTextForHolder(panel, (MsgViewHolderBase) item);
                return;
            case 1:
                com.cydario.main.widget.MessageListPanelEx.MsgItemEventListener.transTextEnglishForHolder(panel, (MsgViewHolderBase) item);
                return;
            default:
                com.cydario.main.widget.MessageListPanelEx.MsgItemEventListener.addEmojiFromAttachment((MsgAttachment) item, panel);
                return;
        }
    }
}
