/*
 * Renders a group sign-in card inside a chat bubble. inflateContentView looks up the views and
 * fills the text and cover image from a GroupSignAttachment. It then shows or hides the cover and
 * three action labels according to the attachment's sign state, and wires the labels to the
 * sign-rule web page, the lottery-integral route and the group sign call. bindContentView applies
 * long-press handling and the configured chat font size, then calls layoutByDirection.
 * layoutByDirection picks a network nine-patch or the default bubble, sets the text color and runs
 * the search highlight. inflateContentView reads message, so the message must already be assigned
 * when it runs.
 */
package com.cydario.main.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velretia.socket.uikit.UIKitImpl;
import com.velretia.socket.uikit.attachment.GroupSignAttachment;
import com.velretia.socket.xmpp.MsgManager;
import com.cydario.baselib.base.constant.MsgAttachment;
import com.cydario.commonlib.helper.DensityExtKt;
import com.cydario.commonlib.helper.NinePathExtKt;
import com.cydario.commonlib.helper.webview.BaseWebKitActivity;
import com.cydario.commonlib.tri.loader.GlideExtKt;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.R;
import com.cydario.main.model.UserElement;
import com.cydario.main.ui.viewmodel.RouteNavigator;
import com.cydario.main.utils.AnimExtKt;

public class MsgViewHolderSignGroup extends MsgViewHolderBase {

    protected TextView bodyTextView;
    protected LinearLayout bodyLayout;
    protected TextView tvSignRule;
    protected TextView tvActivity;
    protected TextView tvSign;

    public MsgViewHolderSignGroup(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_sign_group;
    }

    @Override
    public void inflateContentView() {
        bodyTextView = findViewById(R.id.nim_message_item_text_body);
        bodyLayout = findViewById(R.id.nim_message_body);
        tvSignRule = findViewById(R.id.tvSignRule);
        tvActivity = findViewById(R.id.tvActivity);
        tvSign = findViewById(R.id.tvSign);
        ImageView ivCover = findViewById(R.id.ivCover);

        // For any other attachment type, the text, the cover and the four views keep their layout
        // defaults, but the click listeners below are still attached.
        MsgAttachment attachment = message.getAttachment();
        if (attachment instanceof GroupSignAttachment) {
            GroupSignAttachment groupSignAttachment = (GroupSignAttachment) attachment;
            bodyTextView.setText(groupSignAttachment.getText());
            // The group_sign_icon mipmap is passed along with the URL as the default image for the
            // cover.
            GlideExtKt.loadNormal(ivCover, groupSignAttachment.getImgUrl(), R.mipmap.group_sign_icon);

            // The cover and all three action labels share one visibility: shown when the sign
            // state is true, and removed from layout (GONE) when it is false.
            if (groupSignAttachment.getSignState()) {
                ivCover.setVisibility(View.VISIBLE);
                tvSignRule.setVisibility(View.VISIBLE);
                tvActivity.setVisibility(View.VISIBLE);
                tvSign.setVisibility(View.VISIBLE);
            } else {
                ivCover.setVisibility(View.GONE);
                tvSignRule.setVisibility(View.GONE);
                tvActivity.setVisibility(View.GONE);
                tvSign.setVisibility(View.GONE);
            }
        }

        tvSignRule.setOnClickListener(this::onSignRuleClick);
        tvActivity.setOnClickListener(MsgViewHolderSignGroup::openLotteryIntegral);
        tvSign.setOnClickListener(this::onSignClick);
    }

    // 签到规则点击事件
    private void onSignRuleClick(View view) {
        BaseWebKitActivity.startType(context, "groupSignRule");
    }

    // 抽奖积分点击事件
    private static void openLotteryIntegral(View view) {
        RouteNavigator.navigate("/mine/LotteryIntegral");
    }

    // 签到点击事件
    private void onSignClick(View view) {
        MsgManager.Companion.getInstance().signGroup(
                message.getSessionId(),//群id
                container.getTeam(),//群信息
                container.getMemberSelf()//自己信息
        );
    }

    /**
     * Callback for the search highlight animation. Clearing the container's search uuid makes the
     * check in layoutByDirection false on later binds, so the highlight runs once.
     */
    void clearSearchUuid(Object o) {
        container.setSearchUuid(null);
    }

    private void sign(String content) {

    }

    @Override
    public void bindContentView() {
        bodyTextView.setOnLongClickListener(longClickListener);
        UIKitImpl uiUIKitImpl = UIKitImpl.INSTANCE;
        // The size comes from the chat text weight setting and is applied in pixels, not sp, so no
        // further scaling is applied.
        float size = uiUIKitImpl.getWeightFontSize(uiUIKitImpl.getChatTextWeight());
        bodyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

        layoutByDirection();
    }

    /**
     * * 根据消息方向和类型主动设置气泡背景和内容区域
     */
    @Override
    public void layoutByDirection() {
        bodyTextView.setBackground(null);
        // Received messages use the left background and sent ones the right. The chosen resource
        // is also passed to loadNineBg when a network bubble is used.
        int backRes = isReceivedMessage() ?
                UIKitImpl.INSTANCE.getMessageLeftBackground() :
                UIKitImpl.INSTANCE.getMessageRightBackground();
        UserElement userElement = getUserElement();
        boolean isBubble = !TextUtils.isEmpty(userElement.getBubbleUrl());

        if (isBubble) {
            // 网络气泡
            bodyLayout.setPadding(0, 0, 0, 0);
            NinePathExtKt.loadNineBg(bodyLayout, userElement.getBubbleUrl(), backRes, isReceivedMessage());
        } else {
            // With u = dip2px(4), padding is 3u horizontally and 2u vertically; if u is 8 px, that
            // gives 24 px and 16 px.
            int padding10 = DensityExtKt.dip2px(4);
            // 默认气泡
            bodyLayout.setPadding(padding10 * 3, padding10 * 2, padding10 * 3, padding10 * 2);
            bodyLayout.setBackgroundResource(backRes);
        }

        if (TextUtils.isEmpty(userElement.getFontColor())) {
            bodyTextView.setTextColor(UIKitImpl.INSTANCE.getMessageTextColor(isReceivedMessage()));
        } else {
            // Color.parseColor throws IllegalArgumentException if the stored font color is not a
            // valid color string.
            bodyTextView.setTextColor(Color.parseColor(userElement.getFontColor()));
        }

        // Skin styling is applied only to the default bubble, so it never overrides a network
        // bubble.
        if (!isBubble) {
            setSkinStyle(bodyTextView, bodyTextView);
        }

        if (container.getSearchUuid() != null && TextUtils.equals(container.getSearchUuid(), message.getUuid())) {
            AnimExtKt.startSearchMsgAnim(bodyTextView, this::clearSearchUuid);
        }
    }


    // 文字显示内容， 针对某些消息类型，可重写设置不同的显示内容
    public String getDisplayText() {
        return message.getContent();
    }

    @Override
    public int leftBackground() {
        // Transparent, because the visible bubble is drawn on bodyLayout by layoutByDirection.
        return com.cydario.baselib.R.color.transparent;
    }

    @Override
    public int rightBackground() {
        return com.cydario.baselib.R.color.transparent;
    }

}
