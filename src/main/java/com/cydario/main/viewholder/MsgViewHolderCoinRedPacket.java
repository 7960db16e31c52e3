/*
 * Shows a coin or VIP growth-value gift in chat together with its claim status. bindContentView
 * runs refreshStatus, which sets the title, amount and icon by message type, marks expired coin
 * gifts as state 2 and calls setStateView. Tapping a coin gift opens GiveCouponPop, whose callback
 * passes the new state back into setStateView. Growth-value gifts ignore taps and only show sent
 * or received text.
 */
package com.cydario.main.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velretia.socket.uikit.attachment.CionRedPacketAttachment;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.cydario.baselib.base.constant.MsgTypeEnum;
import com.cydario.commonlib.helper.NumberFormatUtils;
import com.cydario.commonlib.helper.ext.ConfigExtKt;
import com.cydario.commonlib.helper.ext.UserExtKt;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.R;
import com.cydario.main.ui.view.give.GiveCouponPop;

public class MsgViewHolderCoinRedPacket extends MsgViewHolderBase {
    private ImageView ivIcon;
    private LinearLayout sendView;
    private TextView tvCardName, tvStatus, tvTitle;

    public MsgViewHolderCoinRedPacket(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        tvCardName = findViewById(R.id.tvCardName);
        tvStatus = findViewById(R.id.tvStatus);
        ivIcon = findViewById(R.id.ivIcon);
        sendView = findViewById(R.id.bri_send);
        tvTitle = findViewById(R.id.tvTitle);
    }

    @Override
    public void bindContentView() {
        refreshStatus();
    }

    @Override
    public void onItemClick() {
        showTipDialog();
    }

    @Override
    public void onBurnListener() {
        super.onBurnListener();
    }

    /**
     * Builds a fresh popup on each call, passing false as the flag and a callback that casts the
     * result to Integer for setStateView.
     */
    private void showTipDialog() {
        if (message.getMsgType() == MsgTypeEnum.vipGrowthValue) {
            return;
        }
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.c = Boolean.TRUE;
        popupInfo.d = Boolean.FALSE;
        popupInfo.e = null;
        popupInfo.f = null;
        popupInfo.g = null;
        popupInfo.k = Boolean.FALSE;
        popupInfo.l = Boolean.TRUE;
        popupInfo.m = null;
        popupInfo.n = Boolean.TRUE;
        popupInfo.q = true;
        popupInfo.r = true;
        popupInfo.s = true;
        popupInfo.t = false;
        popupInfo.u = false;
        // Unlike the blessing bag popups, this one leaves f null and sets w to -1.
        popupInfo.w = -1;
        popupInfo.x = Boolean.FALSE;
        popupInfo.v = true;
        popupInfo.a = Boolean.TRUE;
        popupInfo.b = Boolean.FALSE;
        BasePopupView pop = new GiveCouponPop(context, message, false, o -> setStateView((Integer) o));
        pop.popupInfo = popupInfo;
        pop.show();
    }

    @Override
    public void refreshStatus() {
        CionRedPacketAttachment att = getAttachment(CionRedPacketAttachment.class);
        if (att == null) {
            return;
        }

        if (message.getMsgType() == MsgTypeEnum.vipGrowthValue) {
            tvCardName.setText(NumberFormatUtils.format(att.getCoinNum()) + "会员成长值");
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_interg);
            tvTitle.setText("海鸥会员成长值");
        } else {
            tvCardName.setText(NumberFormatUtils.format(att.getCoinNum()) + "鸥币");
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_coin);
            tvTitle.setText("海鸥鸥币");

            // When the expiry time is null or shorter than 13 characters, expiry is the message
            // time plus getCardVoucherBack(); for example, time 1000 and back 500 give state 2
            // once the current time reaches 1500. Otherwise the stored expiry time is compared
            // directly with the current time.
            if (att.getExpiresTime() == null || att.getExpiresTime().toString().length() < 13) {
                double time = message.getTime();
                double back = ConfigExtKt.getCardVoucherBack();
                time = time + back;
                if (time <= UserExtKt.currentTimeMillis()) {
                    att.setGiveState(2);
                }
            } else {
                if (att.getExpiresTime() <= UserExtKt.currentTimeMillis()) {
                    att.setGiveState(2);
                }
            }
        }

        setStateView(att.getGiveState());
    }

    /**
     * State 0 shows claimed and 2 shows expired, and both disable the item; any other value shows
     * waiting to be claimed and enables it. Growth-value gifts ignore the state and show text by
     * message direction.
     */
    void setStateView(int giveState) {
        if (message.getMsgType() == MsgTypeEnum.vipGrowthValue) {
            if (isReceivedMessage()) {
                tvStatus.setText("收到赠送");
            } else {
                tvStatus.setText("赠送成功");
            }
        } else {
            if (giveState == 0) {
                tvStatus.setText("已领取");
                setEnabled(false);
            } else if (giveState == 2) {
                tvStatus.setText("已过期");
                setEnabled(false);
            } else {
                tvStatus.setText("待领取");
                setEnabled(true);
            }
        }
    }

    /**
     * Applied to the container and its three children together.
     */
    private void setEnabled(boolean enable) {
        sendView.setEnabled(enable);
        tvStatus.setEnabled(enable);
        ivIcon.setEnabled(enable);
        tvCardName.setEnabled(enable);
    }

    @Override
    public int getContentResId() {
        return R.layout.card_coupon_item;
    }

    /**
     * Only the right-hand bubble background is overridden in this class.
     */
    @Override
    public int rightBackground() {
        return R.drawable.nim_message_coin_item_right_selector;
    }
}
