/*
 * Renders a merged-forward chat message as a title plus a preview of the bundled messages, one
 * "nick:content" line per entry, and opens the forward viewer when tapped. bindContentView relies
 * on inflateContentView having already looked up the two text views.
 */
package com.cydario.main.viewholder;

import android.content.Intent;
import android.widget.TextView;

import com.velretia.socket.uikit.attachment.ForwardMergeAttachment;
import com.velretia.socket.xmpp.db.model.ChatMessage;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.R;
import com.cydario.main.ui.activity.watch.WatchForwardActivity;

import java.util.List;

/**
 * 合并转发消息的展示ViewHolder
 *
 */
public class MsgViewHolderForward extends MsgViewHolderBase {

    private TextView tvTitle;
    private TextView tvContent;

    public MsgViewHolderForward(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int rightBackground() {
        return R.drawable.nim_message_coin_item_right_selector;
    }

    @Override
    public void bindContentView() {
        ForwardMergeAttachment attachment = getAttachment(ForwardMergeAttachment.class);
        if (attachment == null) {
            return;
        }
        tvTitle.setText(attachment.getTitle());
        // The text is rebuilt on every bind; for messages from A ("hi") and B ("ok") it becomes
        // "A:hi\nB:ok\n", with a newline after the last entry too.
        StringBuffer stringBuffer = new StringBuffer();
        List<ChatMessage> messages = attachment.getMessages();
        if (messages != null) {
            for (ChatMessage message : messages) {
                stringBuffer.append(message.getFromNick() + ":");
                stringBuffer.append(message.getContent() + "\n");
            }
            // When the list is null, the content view is not updated on this bind.
            tvContent.setText(stringBuffer);
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.forward_item;
    }

    @Override
    public void inflateContentView() {
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void onItemClick() {
        Intent intent = new Intent(context, WatchForwardActivity.class);
        // The message travels through a static setter on the activity's companion rather than as
        // an Intent extra, so it has to be set before startActivity.
        WatchForwardActivity.Companion.setForeWardMsg(message);
        context.startActivity(intent);
    }
}
