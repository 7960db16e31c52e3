/*
 * Shows a reply message as a thread of related chat messages: a list of at most the last eight, a
 * count label that opens the full thread, and, for received messages, a reply button that posts a
 * reply event on the chat session bus. bindContentView uses the thread cached on the message when
 * there is one. Otherwise it loads the thread asynchronously and caches it only if the holder
 * still shows that message. Two static helpers expose clickReply and setContent to code outside
 * the holder, such as the ReplyListAdapter that is built here with this holder.
 */
package com.cydario.main.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velretia.socket.model.ReplyEventKt;
import com.velretia.socket.uikit.attachment.ReplyAttachment;
import com.velretia.socket.xmpp.MsgManager;
import com.velretia.socket.xmpp.db.model.ChatMessage;
import com.cydario.baselib.BaseApp;
import com.cydario.baselib.base.constant.IMMessage;
import com.cydario.baselib.base.constant.MsgAttachment;
import com.cydario.commonlib.config.router.RouterCommonKt;
import com.cydario.commonlib.helper.ResourceUtilsKt;
import com.cydario.commonlib.helper.ext.KtStringKt;
import com.cydario.commonlib.tri.bus.EventExtKt;
import com.cydario.commonlib.tri.bus.EventType;
import com.cydario.commonlib.uikit.model.WatchImageOption;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.commonlib.widget.recyclerview.holder.BaseViewHolder;
import com.cydario.main.R;
import com.cydario.main.ui.activity.watch.WatchForwardActivity;
import com.cydario.main.ui.activity.watch.WatchMessageTextActivity;
import com.cydario.main.utils.TextInputHelper;

import java.util.ArrayList;
import java.util.List;

class MsgViewHolderReply extends MsgViewHolderBase {
    protected LinearLayout bottomLayout;
    /**
     * Lists the thread. Its adapter_index tag holds the uuid of the message bound last and is used
     * to drop stale async results.
     */
    protected RecyclerView mRecyclerView;
    protected TextView tvLook;
    protected View bottomLine;
    protected View line;
    protected TextView tvReply;

    public MsgViewHolderReply(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindHolder(BaseViewHolder holder) {
        super.bindHolder(holder);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_reply;
    }

    @Override
    public void inflateContentView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tvLook = findViewById(R.id.tvLook);
        line = findViewById(R.id.line);
        tvReply = findViewById(R.id.tvReply);
        bottomLayout = findViewById(R.id.bottomLayout);
        bottomLine = findViewById(R.id.bottomLine);
        // Colors depend on direction: received bubbles use the line and grey colors, and sent ones
        // use a blue line and white link text.
        if (isReceivedMessage()) {
            bottomLine.setBackgroundColor(ResourceUtilsKt.getKtxColor(com.cydario.commonlib.R.color.color_line));
            tvLook.setTextColor(ResourceUtilsKt.getKtxColor(com.cydario.commonlib.R.color.color_999999));
        } else {
            bottomLine.setBackgroundColor(ResourceUtilsKt.getKtxColor(com.cydario.commonlib.R.color.color_6796ff));
            tvLook.setTextColor(ResourceUtilsKt.getKtxColor(com.cydario.baselib.R.color.white));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The reply button and its separator are shown only for received messages. The click
        // listener is attached only when the session id differs from "0000" or the container
        // reports a non-zero role, so in other cases the button shows without a handler.
        if (isReceivedMessage()) {
            tvReply.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            if (!TextUtils.equals(message.getSessionId(), "0000") || (container != null && container.getRole() != 0)) {
                tvReply.setOnClickListener(this::onReplyClick);
            }
        } else {
            tvReply.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        tvLook.setOnClickListener(this::onReplyDetailClick);
    }

    @Override
    public void bindContentView() {
        ChatMessage msg = message;
        // The list is tagged with this message's uuid before any async work, so a callback for a
        // message this holder no longer shows can be recognized.
        mRecyclerView.setTag(com.cydario.commonlib.R.id.adapter_index, msg.getUuid());
        // A thread already cached on the message is shown directly, which avoids a reload on every
        // rebind.
        if (msg.getBuildingCMessages() != null) {
            setBuildingData(msg.getBuildingCMessages());
        } else {
            // A null or non-reply attachment throws inside this block. The exception is only
            // printed, and the list keeps whatever it showed before.
            try {
                ReplyAttachment attachment = (ReplyAttachment) msg.getAttachment();
                String uid = attachment.getTargetMessageId();
                // When the target id field is empty, the id falls back to the uuid of the embedded
                // target message.
                if (TextUtils.isEmpty(uid) && attachment.getTargetMessage() != null) {
                    uid = attachment.getTargetMessage().getUuid();
                }
                MsgManager.Companion.getInstance().getBuildingChatMessagesAsync(msg.getSessionId(), uid + "", msg.getTime(), data -> {
                    List<ChatMessage> messages = (List<ChatMessage>) data;
                    // If no loaded entry has the current message's uuid, the message is appended
                    // at the end; for example, a loaded [A, B] without C becomes [A, B, C].
                    boolean hasCurrentMsg = false;
                    for (int i = 0, j = messages.size(); i < j; i++) {
                        if(TextUtils.equals(messages.get(i).getUuid(), msg.getUuid())){
                            hasCurrentMsg= true;
                        }
                    }
                    if(!hasCurrentMsg) messages.add(msg);
                    // Compares the tag with the holder's current message, not with the captured
                    // msg. If the holder was rebound in the meantime, the result is neither cached
                    // nor shown, and the next bind of that message loads it again.
                    if (TextUtils.equals(mRecyclerView.getTag(com.cydario.commonlib.R.id.adapter_index) + "", message.getUuid())) {
                        msg.setBuildingCMessages(messages);
                        setBuildingData(messages);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The label shows the full count while the list keeps only the last eight; for example, 11
     * messages give a label of 11 and subList(3, 11). The sublist is a view backed by the cached
     * list, and a new adapter is created on every call.
     */
    public void setBuildingData(List<ChatMessage> messages) {
        tvLook.setText("查看盖楼(" + messages.size() + ")");
        int size = messages.size();
        List<ChatMessage> subData = null;
        if (size > 8) {
            subData = messages.subList(size - 8, size);
        } else subData = messages;
        ReplyListAdapter adapter = new ReplyListAdapter(this, R.layout.item_reply_msg_layout, subData, 0);
        mRecyclerView.setAdapter(adapter);
    }

    public static void onReplyItemClick(MsgViewHolderReply holder, ChatMessage msg) {
        holder.clickReply(msg);
    }

    public static void setReplyItemContent(MsgViewHolderReply holder, TextView tvContent, ChatMessage msg) {
        holder.setContent(tvContent, msg);
    }

    /**
     * Text and reply types open the plain text viewer with the raw content. Image, emotion and
     * video open the image viewer with the message cast to ChatMessage, and any other type does
     * nothing.
     */
    private void clickReply(IMMessage msg) {
        switch (msg.getMsgType()) {
            case text:
            case reply:
                Intent intent = new Intent();
                intent.putExtra("EXTRA_DATA", msg.getContent());
                intent.setClass(context, WatchMessageTextActivity.class);
                context.startActivity(intent);
                break;
            case image:
            case emotion:
            case video:
                WatchImageOption watchImageOption = new WatchImageOption();
                watchImageOption.setMessage((ChatMessage) msg);
                RouterCommonKt.startWatchImage(watchImageOption);
                break;
        }
    }

    /**
     * Posts a reply event built from this holder's message under the CHAT_SESSION_EVENT bus key;
     * whoever listens on that key handles the reply input.
     */
    private void onReplyClick(View v) {
        EventExtKt.postBus("CHAT_SESSION_EVENT", ReplyEventKt.createReplyEvent(message), EventType.EVENT_CHAT_REPLY_MESSAGE);
    }

    private void onReplyDetailClick(View v) {
        startReplyDetail();
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
    }

    /**
     * Renders the message's show content through TextInputHelper first. It then colors mention
     * spans on the resulting text, using the theme color for received messages and blue for sent
     * ones.
     */
    private void setContent(TextView tvContent, ChatMessage msg) {
        TextInputHelper.setText(BaseApp.appContext, tvContent, msg.getShowContent(), isReceivedMessage());
        CharSequence charSequence = tvContent.getText();
        ArrayList<Integer> staList = new ArrayList<>();
        ArrayList<Integer> endList = new ArrayList<>();
        // Pair each '@' with the following space to mark mention spans
        int indexFrom = charSequence.toString().indexOf("@");
        int index = charSequence.toString().indexOf(" ");
        // Pairs the n-th '@' with the n-th space and stops once an '@' is not before its space or
        // either one runs out. For "@ann @bob hi" this gives spans 0–4 and 5–9; for "hi @ann" the
        // first space at 2 comes before the '@' at 3, so no span is made.
        while (indexFrom >= 0 && index > 0 && indexFrom < index) {
            staList.add(indexFrom);
            endList.add(index);
            index = charSequence.toString().indexOf(" ", index + 1);
            indexFrom = charSequence.toString().indexOf("@", indexFrom + 1);
        }
        // The text is replaced only when at least one span was found; otherwise the helper's
        // output stays as set.
        if (staList.size() > 0) {
            if (isReceivedMessage()) {
                tvContent.setText(KtStringKt.getSpanColor(charSequence, staList, endList, ContextCompat.getColor(context, com.cydario.baselib.R.color.themeColor)));
            } else {
                tvContent.setText(KtStringKt.getSpanColor(charSequence, staList, endList, ContextCompat.getColor(context, com.cydario.baselib.R.color.blue)));
            }
        }
    }

    /**
     * Opens the thread detail screen with the target message id, falling back to the target
     * message's uuid, plus the session id as account and type 1. No screen opens when the
     * attachment is missing or not a reply, or when no id is found.
     */
    private void startReplyDetail() {
        Intent intent = new Intent(context, WatchForwardActivity.class);
        MsgAttachment attachment = (MsgAttachment) message.getAttachment();
        if (attachment != null) {
            if (attachment instanceof ReplyAttachment) {
                ReplyAttachment replyAttachment = (ReplyAttachment) attachment;
                String uid = replyAttachment.getTargetMessageId();
                if (TextUtils.isEmpty(uid) && replyAttachment.getTargetMessage() != null) {
                    uid = replyAttachment.getTargetMessage().getUuid();
                }
                if (TextUtils.isEmpty(uid)) return;
                intent.putExtra("id", uid);
                intent.putExtra("account", message.getSessionId());
                intent.putExtra("type", 1);
                context.startActivity(intent);
            }
        }

    }
}
