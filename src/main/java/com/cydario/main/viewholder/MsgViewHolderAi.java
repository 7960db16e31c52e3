/*
 * Shows a chat row that lists preset AI questions and sends a picked one as a text message into
 * the same conversation. bindContentView fills a vertical list from the AI problem config through
 * ReplyListAdapter and hands it this holder. sendMessage builds the outgoing message and passes it
 * to the adapter's message sender.
 */
package com.cydario.main.viewholder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velretia.socket.xmpp.MsgManager;
import com.velretia.socket.xmpp.db.model.ChatMessage;
import com.cydario.baselib.base.constant.MsgTypeEnum;
import com.cydario.baselib.base.constant.SessionTypeEnum;
import com.cydario.commonlib.helper.ext.AiConfigExtKt;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.R;

public class MsgViewHolderAi extends MsgViewHolderBase {

    public MsgViewHolderAi(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        RecyclerView problemRcv = findViewById(R.id.problemRcv);
        problemRcv.setLayoutManager(new LinearLayoutManager(context));
        ReplyListAdapter mAdapter = new ReplyListAdapter(this,R.layout.item_chat_ai_layout, AiConfigExtKt.getAIProblemConfig(),1);
        problemRcv.setAdapter(mAdapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.chat_ai_top_layout;
    }

    @Override
    public void inflateContentView() {

    }

    @Override
    public void setReadReceipt() {

    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }

    void sendMessage(String content){
        MsgManager msgManager = MsgManager.Companion.getInstance();
        // Uses the session of the message bound to this row, so it must run after binding; the new
        // message is always a one-to-one text message, and its body is set next.
        ChatMessage chatMessage = msgManager.createMessage(message.getSessionId(), SessionTypeEnum.P2P, MsgTypeEnum.text);
        chatMessage.setMessage(content);
        getMsgAdapter().messageSender.onSendMessage(chatMessage);
    }
}
