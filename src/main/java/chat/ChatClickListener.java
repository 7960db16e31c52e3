/*
 * Routes a click to one of two static handlers on ChatSecondNodeProvider, chosen by an action code
 * fixed at construction, so one listener class serves both the item row and its check box. The
 * provider, check box and message given to the constructor are passed on unchanged, together with
 * the clicked view.
 */
package chat;

import android.view.View;
import android.widget.CheckBox;

import com.velretia.socket.xmpp.db.model.ChatMessage;
import com.cydario.main.adapter.selectfile.ChatSecondNodeProvider;

public final class ChatClickListener implements View.OnClickListener {
    public final int action;
    public final ChatMessage chatMessage;
    public final CheckBox checkBox;
    public final ChatSecondNodeProvider provider;

    public ChatClickListener(ChatSecondNodeProvider chatSecondNodeProvider, CheckBox checkBox, ChatMessage chatMessage, int i) {
        this.action = i;
        this.provider = chatSecondNodeProvider;
        this.checkBox = checkBox;
        this.chatMessage = chatMessage;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ChatSecondNodeProvider chatSecondNodeProvider = this.provider;
        ChatMessage chatMessage = this.chatMessage;
        CheckBox checkBox = this.checkBox;
        // Action 0 goes to onCheckItemClick, and every other value, negative ones included, falls
        // through to onCheckBoxClick.
        switch (i) {
            case 0:
                ChatSecondNodeProvider.onCheckItemClick(chatSecondNodeProvider, checkBox, chatMessage, view);
                return;
            default:
                ChatSecondNodeProvider.onCheckBoxClick(chatSecondNodeProvider, checkBox, chatMessage, view);
                return;
        }
    }
}
