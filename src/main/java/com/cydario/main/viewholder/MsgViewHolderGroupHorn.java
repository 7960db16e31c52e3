/*
 * Displays a group horn message as a title and a body. The title's alignment and horn icon follow
 * the message direction. The body supports links, long-press and a font size taken from the chat
 * text weight setting. Tapping the body goes to onItemClick, and the static handleBodyClick
 * reaches the same path from outside.
 */
package com.cydario.main.viewholder;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.velretia.socket.uikit.UIKitImpl;
import com.cydario.baselib.BaseApp;
import com.cydario.commonlib.widget.LinkMovementHelper;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.R;
import com.cydario.main.utils.TextInputHelper;

/**
 * 群喇叭消息的展示ViewHolder
 *
 */
class MsgViewHolderGroupHorn extends MsgViewHolderBase {

    protected TextView bodyTextView; // 内容区域
    protected TextView tvTitle;

    public MsgViewHolderGroupHorn(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        bodyTextView = findViewById(R.id.nim_message_item_text_body);
        tvTitle = findViewById(R.id.tvTitle);
    }

    @Override
    public void bindContentView() {
        // 内容区域点击事件处理
        bodyTextView.setOnClickListener(this::onBodyClick);
        bodyTextView.setTag(bodyTextView.getId());

        // 初始化文本内容显示
        TextInputHelper.showText(BaseApp.appContext,
                bodyTextView, getDisplayText(), isReceivedMessage());
        // Lets link spans in the shown text respond to touches.
        bodyTextView.setMovementMethod(LinkMovementHelper.getInstance());
        bodyTextView.setOnLongClickListener(longClickListener);

        // The size comes from the UIKit weight setting and is applied in raw pixels, so it is not
        // rescaled by screen density.
        float scale = UIKitImpl.INSTANCE.getWeightFontSize(UIKitImpl.INSTANCE.getChatTextWeight());
        bodyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale);

        // 根据消息方向布局
        layoutByDirection();
    }

    private void onBodyClick(View view) {
        onItemClick();
    }

    /**
     * 获取显示的文本内容
     */
    public String getDisplayText() {
        // Returns the raw content unchanged; override this to show different text.
        return message.getContent();
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_grouhorn;
    }

    /**
     * 标题和内容根据消息方向的布局
     */
    @Override
    public void layoutByDirection() {
        // 被重置被复用后需要重新设置
        bodyTextView.setBackground(null);
        // Incoming messages put the horn on the left and align left. Outgoing messages mirror
        // both.
        if (isReceivedMessage()) {
            tvTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.left_horn, 0, 0, 0);
        } else {
            tvTitle.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.right_horn, 0);
        }
        // Called from bindContentView on every bind, so the color always matches the current
        // direction.
        bodyTextView.setTextColor(UIKitImpl.INSTANCE.getMessageTextColor(isReceivedMessage()));
    }

    // ViewHolder点击事件响应处理函数
    public static void handleBodyClick(MsgViewHolderGroupHorn holder, View view) {
        holder.onBodyClick(view);
    }

}
