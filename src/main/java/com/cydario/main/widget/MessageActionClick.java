/*
 * Runs one message action when its ClickCallback fires. The action code fixed at construction
 * picks which MessageListPanelEx.MsgItemEventListener helper receives the message and the panel.
 */
package com.cydario.main.widget;

import com.velretia.socket.xmpp.db.model.ChatMessage;
import com.cydario.main.ui.view.ClickCallback;

public final class MessageActionClick implements ClickCallback {
    public final int action;
    public final ChatMessage message;
    public final MessageListPanelEx panel;

    public MessageActionClick(ChatMessage message, MessageListPanelEx panel) {
        // The two-argument form always uses action 2, which forwards the single message.
        this.action = 2;
        this.message = message;
        this.panel = panel;
    }

    public MessageActionClick(MessageListPanelEx panel, ChatMessage message, int action) {
        this.action = action;
        this.panel = panel;
        this.message = message;
    }

    @Override
    public final void onClick() {

        switch (action) {
            case 0:
                MessageListPanelEx.MsgItemEventListener.saveImportantMessage2(message, panel);
                break;
            case 1:
                MessageListPanelEx.MsgItemEventListener.copyMessageContent(message, panel);
                break;
            case 2:
                MessageListPanelEx.MsgItemEventListener.forwardSingleMessage(message, panel);
                break;
            case 3:
                MessageListPanelEx.MsgItemEventListener.collectMessage(message, panel);
                break;
            // Any code outside 0 to 3, negative ones included, falls through to insertAitMember.
            default:
                MessageListPanelEx.MsgItemEventListener.insertAitMember(message, panel);
        }

    }
}
