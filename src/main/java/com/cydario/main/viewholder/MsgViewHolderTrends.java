/*
 * Shows a shared post inside the chat: its text, author and publish time and an optional cover
 * image, all taken from a TrendsAttachment. bindContentView wires click and long-click on the
 * message body and then fills the content through layoutByDirection. A click reaches onItemClick,
 * which opens the post's detail screen.
 */
package com.cydario.main.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velretia.socket.uikit.attachment.TrendsAttachment;
import com.cydario.baselib.BaseApp;
import com.cydario.baselib.base.constant.MsgAttachment;
import com.cydario.commonlib.helper.DensityExtKt;
import com.cydario.commonlib.tri.loader.GlideExtKt;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.R;
import com.cydario.main.ui.activity.trends.TrendsDetailActivity;
import com.cydario.main.utils.TextInputHelper;

public class MsgViewHolderTrends extends MsgViewHolderBase {
    protected LinearLayout messageBody;
    protected TextView bodyTextView;
    protected ImageView ivCover;
    protected TextView tvTime;

    public MsgViewHolderTrends(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    private void onMessageBodyClick(View view) {
        onItemClick();
    }

    // 供外部点击监听类调用
    public static void dispatchBodyClick(MsgViewHolderTrends holder, View view) {
        holder.onMessageBodyClick(view);
    }

    @Override
    public void bindContentView() {
        // Listeners are set again on every bind, which replaces the ones from the message
        // previously bound to this recycled view.
        messageBody.setOnClickListener(new ViewClickDispatcher(this, 8));
        messageBody.setOnLongClickListener(longClickListener);
        layoutByDirection();
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_trends;
    }

    @Override
    public void inflateContentView() {
        messageBody = findViewById(R.id.nim_message_body);
        bodyTextView = findViewById(R.id.tvContent);
        ivCover = findViewById(R.id.ivCover);
        tvTime = findViewById(R.id.tvTime);
    }

    @Override
    public int rightBackground() {
        return R.drawable.nim_message_item_right_w_selector;
    }

    @Override
    public void layoutByDirection() {
        MsgAttachment messageAttachment = message.getAttachment();
        // A message without a TrendsAttachment leaves the text, time and cover untouched.
        if (messageAttachment instanceof TrendsAttachment) {
            TrendsAttachment trendsAttachment = (TrendsAttachment) messageAttachment;
            TextInputHelper.setContentText(BaseApp.appContext, bodyTextView, trendsAttachment.getContent(), isReceivedMessage());
            // The time line is the author's nickname, a fixed label, and then the creation time as
            // formatted by formatDayTime.
            tvTime.setText(trendsAttachment.getNickName() + "·发布于" + com.bumptech.glide.FormatTodayTimeKt.formatDayTime(trendsAttachment.getCreateTime()));
            // The cover appears only when a URL is present and is loaded with 8dp rounded corners
            // and the default placeholder; otherwise it is hidden, so a recycled view shows no
            // stale cover.
            if (!TextUtils.isEmpty(trendsAttachment.getCover())) {
                ivCover.setVisibility(View.VISIBLE);
                GlideExtKt.loadCorners(ivCover, trendsAttachment.getCover(), DensityExtKt.dip2px(8), com.cydario.commonlib.R.drawable.nim_image_default);
            } else {
                ivCover.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClick() {
        TrendsAttachment attachment = getAttachment(TrendsAttachment.class);
        if (attachment == null) {
            return;
        }

        // The detail screen receives the post id under the extra key "id".
        Intent intent = new Intent(context, TrendsDetailActivity.class);
        intent.putExtra("id", attachment.getId());
        context.startActivity(intent);
    }
}
