/*
 * Renders a chat message that carries a pack of coupons and, when clicked, requests the pack's
 * details. bindContentView reads the CouponPackAttachment, shows the pack marker when it holds
 * more than one coupon, and picks the icon and title by card type. It passes a label prefix, the
 * count and a unit to CommonUtils2.setFormattedText to fill the card name. setStateView combines
 * the stored give state with an expiry worked out from the message's send time to label and enable
 * the card. Clicks pass through the same debounce as the single-coupon holder and end in
 * getPackCoupon, which shows a loading popup and starts the detail request.
 */
package com.cydario.main.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.CommonUtils2;
import com.velretia.socket.uikit.attachment.CouponPackAttachment;
import com.velretia.socket.xmpp.db.model.ChatMessage;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.cydario.baselib.other.DialogExtKt;
import com.cydario.commonlib.helper.ext.ConfigExtKt;
import com.cydario.commonlib.helper.logger.LogUtilBase;
import com.cydario.commonlib.uikit.enums.CouponType;
import com.cydario.commonlib.uikit.http.NIMClient;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.commonlib.widget.recyclerview.holder.BaseViewHolder;
import com.cydario.main.R;

import java.util.List;

public class MsgViewHolderCouponPack extends MsgViewHolderBase {

    /**
     * These view fields are filled by inflateContentView; ivPack is the one extra view this holder
     * uses beyond the single-coupon set.
     */
    private TextView tvCardName;

    private TextView tvStatus;

    private ImageView ivIcon;

    private LinearLayout sendView;

    private TextView tvTitle;

    private ImageView ivPack;

    public MsgViewHolderCouponPack(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        // This is the same layout as the single-coupon holder, so it must also contain ivPack.
        return R.layout.card_coupon_item;
    }

    @Override
    public void inflateContentView() {

        tvCardName = findViewById(R.id.tvCardName);

        tvStatus = findViewById(R.id.tvStatus);

        ivIcon = findViewById(R.id.ivIcon);

        ivPack = findViewById(R.id.ivPack);

        sendView = findViewById(R.id.bri_send);

        tvTitle = findViewById(R.id.tvTitle);

    }

    @Override
    public void bindContentView() {

        CouponPackAttachment couponAttachment = getAttachment(CouponPackAttachment.class);
        if (couponAttachment == null) return;

        // num feeds every count label below.
        int num = couponAttachment.getNum();
        // Only counts above 1 turn the marker on. For example, num 3 shows it, while num 1 leaves
        // its visibility as it already was.
        if (couponAttachment.getNum() > 1) {
            ivPack.setVisibility(View.VISIBLE);
        }

        // Branches match on the card type and the first match wins. Each one passes its own
        // prefix, num and a unit to setFormattedText; for example, num 3 of the experience type
        // gives the experience prefix, 3 and the unit.
        if (couponAttachment.getCardType() == CouponType.EXP.getType()) {
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg);
            CommonUtils2.setFormattedText("经验券 x", num, "张", tvCardName);
            tvTitle.setText("海鸥经验值券");
        } else if (couponAttachment.getCardType() == CouponType.LIANG_USER.getType()) {
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg2);
            CommonUtils2.setFormattedText("靓号券 x", num, "张", tvCardName);
            tvTitle.setText("海鸥靓号券");
        } else if (couponAttachment.getCardType() == CouponType.LIANG_SERVICE.getType()) {
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg4);
            CommonUtils2.setFormattedText("靓号服务券 x", num, "张", tvCardName);
            tvTitle.setText("海鸥靓号服务券");
        } else if (CouponType.Companion.isVip(couponAttachment.getCardType())) {
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg5);
            CommonUtils2.setFormattedText("会员券 x", num, "张", tvCardName);
            tvTitle.setText("海鸥会员券");
        } else if (couponAttachment.getCardType() == CouponType.DISCOUNT.getType()) {
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg7);
            CommonUtils2.setFormattedText("折扣券 x", num, "张", tvCardName);
            tvTitle.setText("海鸥折扣券");
        } else if (couponAttachment.getCardType() == CouponType.LIANG_GROUP.getType()) {
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg8);
            CommonUtils2.setFormattedText("群靓号券 x", num, "张", tvCardName);
            tvTitle.setText("海鸥群靓号券");
        } else if (couponAttachment.getCardType() == CouponType.LIANG_GROUP_SERVICE.getType()) {
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg9);
            CommonUtils2.setFormattedText("群靓号服务券 x", num, "张", tvCardName);
            tvTitle.setText("海鸥群靓号服务券");
        } else if (couponAttachment.getCardType() == CouponType.ONLY.getType()) {
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg10);
            CommonUtils2.setFormattedText("唯名卡券 x", num, "张", tvCardName);
            tvTitle.setText("海鸥唯名卡券");
        } else if (couponAttachment.getCardType() == CouponType.GROUP_HOUSE.getType()) {
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg11);
            CommonUtils2.setFormattedText("群管家券 x", num, "张", tvCardName);
            tvTitle.setText("海鸥群管家券");
        } else if (couponAttachment.getCardType() == CouponType.EXPOSURE.getType()) {
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg12);
            CommonUtils2.setFormattedText("曝光卡 x", num, "张", tvCardName);
            tvTitle.setText("海鸥个人曝光卡");
        } else if (couponAttachment.getCardType() == CouponType.GROUP_ACTIVE.getType()) {
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg13);
            CommonUtils2.setFormattedText("群活跃点卡 x", num, "张", tvCardName);
            tvTitle.setText("海鸥群活跃点卡");
        } else if (couponAttachment.getCardType() == CouponType.GROUP_RECOMMEND.getType()) {
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg14);
            CommonUtils2.setFormattedText("群推荐卡 x", num, "张", tvCardName);
            tvTitle.setText("海鸥群推荐卡");
        } else if (couponAttachment.getCardType() == CouponType.GROUP_EXPANSION.getType()) {
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg15);
            CommonUtils2.setFormattedText("群容量升级卡 x", num, "张", tvCardName);
            tvTitle.setText("海鸥群容量升级卡");
        } else if (couponAttachment.getCardType() == CouponType.LEVEL.getType()) {
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg16);
            CommonUtils2.setFormattedText("等级卡 x", num, "张", tvCardName);
            tvTitle.setText("海鸥等级卡");
        } else if (couponAttachment.getCardType() == CouponType.CHANGE_BIND.getType()) {
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg17);
            CommonUtils2.setFormattedText("换绑卡 x", num, "张", tvCardName);
            tvTitle.setText("海鸥换绑卡");
        } else if (couponAttachment.getCardType() == CouponType.UNBIND.getType()) {
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg18);
            CommonUtils2.setFormattedText("解绑卡 x", num, "张", tvCardName);
            tvTitle.setText("海鸥解绑卡");
        } else if (couponAttachment.getCardType() == CouponType.TASK.getType()) {
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg19);
            CommonUtils2.setFormattedText("自动任务卡 x", num, "张", tvCardName);
            tvTitle.setText("海鸥自动任务卡");
        } else if (couponAttachment.getCardType() == CouponType.DYNAMIC_EXPOSURE.getType()) {
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg20);
            CommonUtils2.setFormattedText("动态曝光卡 x", num, "张", tvCardName);
            tvTitle.setText("海鸥动态曝光卡");
        } else if (couponAttachment.getCardType() == CouponType.GOODS.getType()) {
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_cost_bg);
            CommonUtils2.setFormattedText("话费券 x", num, "张", tvCardName);
            tvTitle.setText("海鸥话费券");
        } else {
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg);
            CommonUtils2.setFormattedText("经验券 x", num, "张", tvCardName);
            tvTitle.setText("海鸥经验券");
        }

        // Unlike the single coupon, no expiry is written back to the attachment here; setStateView
        // works it out again on each call.
        setStateView(couponAttachment.getGiveState());

    }

    @Override
    public int rightBackground() {
        return R.drawable.nim_message_coin_item_right_selector;
    }

    /**
     * Delayed action that restores a view that onStatusClick disabled.
     */
    private static void setViewEnabled(View view) {
        view.setEnabled(true);
    }

    /**
     * Greys out or restores the card's parts together, so they always share one enabled state.
     */
    private void setEnabled(boolean enable) {
        sendView.setEnabled(enable);
        tvStatus.setEnabled(enable);
        ivIcon.setEnabled(enable);
        tvCardName.setEnabled(enable);
    }

    /**
     * The card is enabled only when it is pending and not expired. The claimed label takes
     * priority over expiry: state 0 always reads as claimed, an expired state 1 reads as returned
     * and is disabled, and state 2 reads as returned.
     */
    void setStateView(int state) {
        //卡包过期
        boolean hasExpire = ConfigExtKt.isGiveCouponExpired(message.getTime());
        setEnabled(state == 1 && !hasExpire);
        if (state == 0) {
            tvStatus.setText("已领取");
        } else if (state == 2 || hasExpire) {
            tvStatus.setText("已原路退回");
        } else {
            tvStatus.setText("待领取");
        }
    }

    @Override
    public void refreshStatus() {
        // Routes clicks on the content area through the debounce in onStatusClick.
        contentContainer.setOnClickListener(v -> onStatusClick(v));
    }

    void onStatusClick(View v) {
        v.setEnabled(false);
        // re-enable the view after a short delay to prevent repeated clicks
        v.postDelayed(() -> setViewEnabled(v), 800);
        // Exceptions from the click action, including any thrown while starting the request, are
        // logged as warnings instead of escaping the listener.
        try {
            onItemClick();
        } catch (Exception e) {
            LogUtilBase.INSTANCE.w(e);
        }
    }

    @Override
    public void onItemClick() {
        // Clicking opens no dialog here; it starts the pack detail request instead.
        getPackCoupon();
    }

    @Override
    public void onBurnListener() {
        super.onBurnListener();
    }

    @Override
    public void convertPayloads(BaseViewHolder helper, ChatMessage item, int position, List<Object> payloads) {
        super.convertPayloads(helper, item, position, payloads);
        // A payload-only refresh looks up the views again and rebinds the pack, and it is skipped
        // when nameContainer is null or there are no payloads.
        if (nameContainer != null && payloads != null && payloads.size() > 0) {
            inflateContentView();
            bindContentView();
        }
    }

    private void getPackCoupon() {

        CouponPackAttachment packAttachment = getAttachment(CouponPackAttachment.class);
        // Without a pack attachment, neither the loading popup nor the request is started.
        if (packAttachment == null) return;

        // The loading popup is shown before the request starts, and it is handed to the callback
        // together with this holder, so both are available when the response arrives.
        LoadingPopupView loadingPop = DialogExtKt.createLoading(context, null, true);
        loadingPop.show();

        // The attachment's identification value tells the server which pack to describe.
        NIMClient.INSTANCE.getCardPackDetail(packAttachment.getIdentification(), new CouponPackRequestCallback(this, loadingPop));
    }

}
