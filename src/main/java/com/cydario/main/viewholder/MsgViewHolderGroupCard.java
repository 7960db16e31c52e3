/*
 * Renders a group business card: avatar, name, account ID, an optional rank and activity line,
 * comma-separated labels, and special styling driven by the number and source flags. Tapping the
 * card opens the group detail screen. inflateContentView picks the bubble background from the
 * message direction. bindContentView reapplies every visibility, color and drawable on each bind,
 * because holders are reused. In secret chats the card stays hidden behind a placeholder until
 * onBurnListener reveals it, and bindContentView triggers that itself once the secret timer has
 * started.
 */
package com.cydario.main.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velretia.socket.uikit.UIKitImpl;
import com.velretia.socket.uikit.attachment.CardAttachment;
import com.velretia.socket.uikit.attachment.GroupCardAttachment;
import com.cydario.baselib.base.constant.MsgAttachment;
import com.cydario.main.R;
import com.cydario.commonlib.helper.DensityExtKt;
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.commonlib.widget.label.LabelsView;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.ui.activity.find.GroupDetailActivity;

import java.util.Arrays;

/**
 * 群名片消息的展示ViewHolder
 *
 */
public class MsgViewHolderGroupCard extends MsgViewHolderBase {

    private HeadImageView ivHead;
    private TextView sendNameText;
    private TextView senAccountText;
    private LinearLayout sendView;
    private TextView tvCardType;
    private TextView msgContentHide;

    private LinearLayout rankLayout;
    private TextView tvRank;
    private TextView tvAcvite;
    private LabelsView mLabelsView;

    public MsgViewHolderGroupCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int rightBackground() {
        return com.cydario.baselib.R.color.transparent;
    }

    @Override
    public int leftBackground() {
        return com.cydario.baselib.R.color.transparent;
    }

    @Override
    public void bindContentView() {
        // Labels are hidden up front, so a recycled holder shows none when the attachment is
        // missing or of another type.
        mLabelsView.setVisibility(View.GONE);
        MsgAttachment attachment = message.getAttachment();
        if (attachment != null) {
            if (attachment instanceof GroupCardAttachment) {
                if (isSecretChat()) {
                    sendView.setVisibility(View.GONE);
                    msgContentHide.setVisibility(View.VISIBLE);
                } else {
                    sendView.setVisibility(View.VISIBLE);
                    msgContentHide.setVisibility(View.GONE);
                }
                // A running burn timer reveals the card right away, overriding the hidden state
                // set just above.
                if (isSecretStartTimer()) {
                    onBurnListener();
                }
                GroupCardAttachment cardAttachment = getAttachment(GroupCardAttachment.class);
                sendNameText.setText(cardAttachment.getName());
                senAccountText.setText("ID：" + cardAttachment.getAccount());

                // The avatar size is 54dp converted to pixels.
                ivHead.loadAvatar(DensityExtKt.dip2px(54), cardAttachment.getAvatar(), cardAttachment.getId());
                // The rank row shows only for ranks 1 to 100 inclusive. Rank 7 shows "NO.7" plus
                // the activity count, while 0 or 101 hides the row.
                if (cardAttachment.getRankInt() > 0 && cardAttachment.getRankInt() <= 100) {
                    rankLayout.setVisibility(View.VISIBLE);
                    tvRank.setText("NO." + cardAttachment.getRankInt());
                    tvAcvite.setText("(群活跃点:" + cardAttachment.getVoteNUmInt() + ")");
                } else {
                    rankLayout.setVisibility(View.GONE);
                }

                // The label is trimmed and then split on commas, so " a,b " gives "a" and "b".
                // Spaces inside are kept, so "a, b" gives "a" and " b". A label that is blank
                // after trimming hides the view.
                if (cardAttachment.getLabel() != null && !TextUtils.isEmpty(cardAttachment.getLabel().trim())) {

                    String[] stringArrays = cardAttachment.getLabel().trim().split(",");
                    mLabelsView.setVisibility(View.VISIBLE);
                    mLabelsView.setSelectable(false);
                    mLabelsView.setLabels(Arrays.asList(stringArrays));
                } else {
                    mLabelsView.setVisibility(View.GONE);
                }

                // The value is a boxed Integer, so it is null-checked before the == 1 unboxing.
                // Both branches set the colors and the drawable so that a reused holder drops the
                // other style.
                if (cardAttachment.getBeautifulNumber() != null && cardAttachment.getBeautifulNumber() == 1) { //靓号
                    sendNameText.setTextColor(ContextCompat.getColor(context, R.color.color_liang));
                    sendNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.group_ico_liang, 0);

                    senAccountText.setTextColor(ContextCompat.getColor(context, R.color.color_liang));
                } else {
                    sendNameText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                    sendNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                    senAccountText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                }
                // Same null-check pattern: only source 1 adds the team icon to the right of the
                // account text, and any other value clears it.
                Integer source = ((GroupCardAttachment) attachment).getSource();
                if (source != null && source == 1) {
                    senAccountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.liang_team_icon, 0);
                } else {
                    senAccountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        }

    }

    @Override
    public int getContentResId() {
        return R.layout.card_group_item;
    }

    @Override
    public void inflateContentView() {
        sendView = findViewById(R.id.bri_send);
        rankLayout = (LinearLayout) findViewById(R.id.rankLayout); //排行榜
        sendNameText = findViewById(R.id.tvName_send);
        senAccountText = findViewById(R.id.tvAccount_send);
        ivHead = findViewById(R.id.ivHead_send);
        tvCardType = findViewById(R.id.tvCardType);
        msgContentHide = findViewById(R.id.msgContentHide);
        tvRank = findViewById(R.id.tvRank);
        tvAcvite = findViewById(R.id.tvAcvite);
        mLabelsView = findViewById(R.id.mLabelsView);
        // Incoming cards use the UIKit left bubble, and outgoing ones use the right selector.
        if (isReceivedMessage()) {
            sendView.setBackgroundResource(UIKitImpl.INSTANCE.getMessageLeftBackground());
        } else {
            sendView.setBackgroundResource(R.drawable.nim_message_coin_item_right_selector);
        }
    }

    @Override
    public void onBurnListener() {
        // Runs the base handling first, then swaps the placeholder for the card.
        super.onBurnListener();
        sendView.setVisibility(View.VISIBLE);
        msgContentHide.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick() {
        MsgAttachment attachment = message.getAttachment();
        if (attachment != null) {
            if (attachment instanceof GroupCardAttachment) {
                CardAttachment cardAttachment = (GroupCardAttachment) attachment;
                // For any attachment that is not a group card, tapping does nothing.
                GroupDetailActivity.Companion.start(context, cardAttachment.getId(), 7);
            }
        }
    }
}
