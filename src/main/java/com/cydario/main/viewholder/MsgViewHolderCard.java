/*
 * Shows a shared personal or group contact card in chat and opens the matching profile on tap.
 * inflateContentView looks up the views and picks the bubble background by message direction.
 * bindContentView then fills in the name, ID, avatar and card label from the CardAttachment. While
 * the message is hidden only a placeholder shows; a tap, or a running secret timer at bind time,
 * calls onBurnListener, which reveals the card.
 */
package com.cydario.main.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velretia.socket.uikit.UIKitImpl;
import com.velretia.socket.uikit.attachment.CardAttachment;
import com.cydario.baselib.base.constant.MsgTypeEnum;
import com.cydario.commonlib.config.router.RouterCommonKt;
import com.cydario.commonlib.helper.DensityExtKt;
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.R;
import com.cydario.main.ui.activity.find.GroupDetailActivity;

public class MsgViewHolderCard extends MsgViewHolderBase {
    private TextView sendNameText;
    private TextView senAccountText;
    private HeadImageView ivHead;
    private TextView tvCardType;
    private LinearLayout sendView;

    /**
     * Placeholder shown in place of the card while isHideMessage() is true.
     */
    private TextView msgContentHide;

    public MsgViewHolderCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        CardAttachment attachment = getAttachment(CardAttachment.class);
        if (attachment == null) {
            return;
        }
        // Exactly one of the card and the placeholder is visible after this step.
        if (isHideMessage()) {
            sendView.setVisibility(View.GONE);
            msgContentHide.setVisibility(View.VISIBLE);
        } else {
            sendView.setVisibility(View.VISIBLE);
            msgContentHide.setVisibility(View.GONE);
        }
        if (isSecretStartTimer()) {//是否开启阅读销毁模式
            onBurnListener();
        }
        sendNameText.setText(attachment.getName());
        senAccountText.setText("ID：" + attachment.getAccount());

        String avatar = attachment.getAvatar();
        String id = attachment.getId();
        HeadImageView view = ivHead;
        // The avatar is loaded, then setAvatar is called with a 54 dp size in both branches; only
        // the label text differs between group and personal cards.
        view.loadAvatar(avatar, id);
        if (message.getMsgType() == MsgTypeEnum.groupCard) {
            tvCardType.setText("群名片");
            view.setAvatar(DensityExtKt.dip2px(54), avatar, id);
        } else {
            tvCardType.setText("个人名片");
            view.setAvatar(DensityExtKt.dip2px(54), avatar, id);
        }
    }

    @Override
    public void onItemClick() {
        // A hidden message is revealed on the first tap instead of navigating.
        if (isHideMessage()) {
            onBurnListener();
        } else {
            CardAttachment attachment = getAttachment(CardAttachment.class);
            if (attachment == null) {
                return;
            }

            if (message.getMsgType() == MsgTypeEnum.groupCard) {
                // Group cards open the group detail screen and other cards open the user profile;
                // both pass the attachment id and 7.
                GroupDetailActivity.Companion.start(context, attachment.getId(), 7);
            } else {
                RouterCommonKt.startUserInfo(attachment.getId(), 7, null, null, null, null, null, null, null);
            }
        }
    }

    @Override
    public void onBurnListener() {
        super.onBurnListener();
        sendView.setVisibility(View.VISIBLE);
        msgContentHide.setVisibility(View.GONE);
    }

    @Override
    public void inflateContentView() {
        sendNameText = findViewById(R.id.tvName_send);
        senAccountText = findViewById(R.id.tvAccount_send);
        ivHead = findViewById(R.id.ivHead_send);
        sendView = findViewById(R.id.bri_send);
        tvCardType = findViewById(R.id.tvCardType);
        msgContentHide = findViewById(R.id.msgContentHide);
        // Received cards use the UI kit's left bubble background; sent ones use the right
        // coin-item selector.
        if (isReceivedMessage()) {
            sendView.setBackgroundResource(UIKitImpl.INSTANCE.getMessageLeftBackground());
        } else {
            sendView.setBackgroundResource(R.drawable.nim_message_coin_item_right_selector);
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.card_item;
    }

    @Override
    public int leftBackground() {
        return com.cydario.baselib.R.color.transparent;
    }

    @Override
    public int rightBackground() {
        return com.cydario.baselib.R.color.transparent;
    }
}
