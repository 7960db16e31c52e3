/*
 * Renders a single coupon chat message and lets the user open a give dialog for it. When a row is
 * bound, bindContentView reads the CouponAttachment, picks the card name, icon and title by coupon
 * type, decides whether a pending coupon has expired, and passes the resulting give state to
 * setStateView, which both labels and enables the card. refreshStatus wires the content click to
 * onStatusClick, which debounces the tap and opens GiveCouponPop. The popup reports a new state
 * back through onStateCallback. inflateContentView must run before bindContentView, because
 * binding writes into the views it looks up.
 */
package com.cydario.main.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velretia.socket.uikit.attachment.CouponAttachment;
import com.velretia.socket.xmpp.db.model.ChatMessage;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.cydario.commonlib.helper.NumberFormatUtils;
import com.cydario.commonlib.helper.ext.ConfigExtKt;
import com.cydario.commonlib.helper.ext.UserExtKt;
import com.cydario.commonlib.helper.logger.LogUtilBase;
import com.cydario.commonlib.uikit.enums.CouponType;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.commonlib.widget.recyclerview.holder.BaseViewHolder;
import com.cydario.main.R;
import com.cydario.main.ui.view.give.GiveCouponPop;

import java.util.List;

public class MsgViewHolderCoupon extends MsgViewHolderBase {

    /**
     * These view fields are filled by inflateContentView and read by bindContentView and
     * setEnabled, so they stay null until inflation has run.
     */
    private TextView tvCardName;
    private TextView tvStatus;
    private ImageView ivIcon;
    private LinearLayout sendView;
    private TextView tvTitle;

    public MsgViewHolderCoupon(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        // The coupon and coupon-pack holders share this layout, so every view id looked up below
        // must exist in it.
        return R.layout.card_coupon_item;
    }

    @Override
    public void inflateContentView() {

        tvCardName = findViewById(R.id.tvCardName);

        tvStatus = findViewById(R.id.tvStatus);

        ivIcon = findViewById(R.id.ivIcon);

        // sendView is the bri_send container; it only takes part in the enabled or disabled
        // styling done by setEnabled.
        sendView = findViewById(R.id.bri_send);

        tvTitle = findViewById(R.id.tvTitle);

    }

    @Override
    public void bindContentView() {

        // When the message carries no CouponAttachment nothing is bound, and the views keep
        // whatever they showed before.
        CouponAttachment couponAttachment = getAttachment(CouponAttachment.class);
        if (couponAttachment == null) return;

        // Each branch sets the name, icon and title for one coupon type, and the first matching
        // branch wins. Only the experience type and the fallback build the name from the par
        // value; every other type shows the attachment's mark text.
        if (couponAttachment.getType() == CouponType.EXP.getType()) {
            tvCardName.setText(NumberFormatUtils.formatNumber(couponAttachment.getParValue()) + "经验值券");
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg);
            tvTitle.setText("海鸥经验值券");
        } else if (couponAttachment.getType() == CouponType.LIANG_USER.getType()) {
            tvCardName.setText(couponAttachment.getMark());
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg2);
            tvTitle.setText("海鸥靓号券");
        } else if (couponAttachment.getType() == CouponType.LIANG_SERVICE.getType()) {
            tvCardName.setText(couponAttachment.getMark());
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg4);
            tvTitle.setText("海鸥靓号服务券");
        } else if (CouponType.Companion.isVip(couponAttachment.getType())) {
            tvCardName.setText(couponAttachment.getMark());
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg5);
            tvTitle.setText("海鸥会员券");
        } else if (couponAttachment.getType() == CouponType.DISCOUNT.getType()) {
            tvCardName.setText(couponAttachment.getMark());
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg7);
            tvTitle.setText("海鸥折扣券");
        } else if (couponAttachment.getType() == CouponType.LIANG_GROUP.getType()) {
            tvCardName.setText(couponAttachment.getMark());
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg8);
            tvTitle.setText("海鸥群靓号券");
        } else if (couponAttachment.getType() == CouponType.LIANG_GROUP_SERVICE.getType()) {
            tvCardName.setText(couponAttachment.getMark());
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg9);
            tvTitle.setText("海鸥群靓号服务券");
        } else if (couponAttachment.getType() == CouponType.ONLY.getType()) {
            tvCardName.setText(couponAttachment.getMark());
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg10);
            tvTitle.setText("海鸥唯名卡券");
        } else if (couponAttachment.getType() == CouponType.GROUP_HOUSE.getType()) {
            tvCardName.setText(couponAttachment.getMark());
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg11);
            tvTitle.setText("海鸥群管家券");
        } else if (couponAttachment.getType() == CouponType.EXPOSURE.getType()) {
            tvCardName.setText(couponAttachment.getMark());
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg12);
            tvTitle.setText("海鸥个人曝光卡");
        } else if (couponAttachment.getType() == CouponType.GROUP_ACTIVE.getType()) {
            tvCardName.setText(couponAttachment.getMark());
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg13);
            tvTitle.setText("海鸥群活跃点卡");
        } else if (couponAttachment.getType() == CouponType.GROUP_RECOMMEND.getType()) {
            tvCardName.setText(couponAttachment.getMark());
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg14);
            tvTitle.setText("海鸥群推荐卡");
        } else if (couponAttachment.getType() == CouponType.GROUP_EXPANSION.getType()) {
            tvCardName.setText(couponAttachment.getMark());
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg15);
            tvTitle.setText("海鸥群容量升级卡");
        } else if (couponAttachment.getType() == CouponType.LEVEL.getType()) {
            tvCardName.setText(couponAttachment.getMark());
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg16);
            tvTitle.setText("海鸥等级卡");
        } else if (couponAttachment.getType() == CouponType.CHANGE_BIND.getType()) {
            tvCardName.setText(couponAttachment.getMark());
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg17);
            tvTitle.setText("海鸥换绑卡");
        } else if (couponAttachment.getType() == CouponType.UNBIND.getType()) {
            tvCardName.setText(couponAttachment.getMark());
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg18);
            tvTitle.setText("海鸥解绑卡");
        } else if (couponAttachment.getType() == CouponType.GOODS.getType()) {
            tvCardName.setText(couponAttachment.getMark());
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_cost_bg);
            tvTitle.setText("海鸥话费券");
        } else if (couponAttachment.getType() == CouponType.TASK.getType()) {
            tvCardName.setText(couponAttachment.getMark());
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg19);
            tvTitle.setText("海鸥自动任务卡");
        } else if (couponAttachment.getType() == CouponType.DYNAMIC_EXPOSURE.getType()) {
            tvCardName.setText(couponAttachment.getMark());
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg20);
            tvTitle.setText("海鸥动态曝光卡");
        } else {
            tvCardName.setText(NumberFormatUtils.formatNumber(couponAttachment.getParValue()) + "经验值券");
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg);
            tvTitle.setText("海鸥经验券");
        }

        // Only a pending coupon (state 1) is checked for expiry; claimed and returned states are
        // shown unchanged.
        if (couponAttachment.getGiveState() == 1) { //未领取过
            boolean hasExpire;
            Long expiresTime = couponAttachment.getExpiresTime();
            // A value of 13 or more digits is treated as an epoch-millisecond deadline and
            // compared with the current time. A null or shorter value, such as a 10-digit seconds
            // count, instead lets the message's send time decide through isGiveCouponExpired.
            if (expiresTime != null && expiresTime.toString().length() >= 13) {
                hasExpire = expiresTime <= UserExtKt.currentTimeMillis();
            } else {
                hasExpire = ConfigExtKt.isGiveCouponExpired(message.getTime());
            }
            if (hasExpire) {
                // Writing state 2 into the attachment makes setStateView show the returned label
                // and disable the card.
                couponAttachment.setGiveState(2);
            }
        }
        setStateView(couponAttachment.getGiveState());

    }

    @Override
    public int rightBackground() {
        return R.drawable.nim_message_coin_item_right_selector;
    }

    /**
     * Used as the delayed action in onStatusClick to undo the temporary disable.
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
     * State 0 is claimed, state 2 is returned, and any other value shows the pending label. Only
     * state 1 enables the card, so an unknown state such as 3 shows the pending label while the
     * card is disabled.
     */
    private void setStateView(int state) {
        setEnabled(state == 1);
        if (state == 0) {
            tvStatus.setText("已领取");
        } else if (state == 2) {
            tvStatus.setText("已原路退回");
        } else {
            tvStatus.setText("待领取");
        }
    }

    /**
     * Receives the state reported by GiveCouponPop. The value must be a boxed Integer, otherwise
     * the cast throws.
     */
    void onStateCallback(Object object) {
        int state = (int) object;
        setStateView(state);
    }

    @Override
    public void refreshStatus() {
        // Clicks anywhere on the content area go through onStatusClick rather than straight to
        // onItemClick.
        contentContainer.setOnClickListener(v -> onStatusClick(v));
    }

    void onStatusClick(View v) {
        v.setEnabled(false);
        // re-enable the view after a short delay to prevent repeated clicks
        v.postDelayed(() -> setViewEnabled(v), 800);
        // Any exception raised while opening the dialog is logged as a warning, so the click
        // handler does not crash, and the view still re-enables on schedule.
        try {
            onItemClick();
        } catch (Exception e) {
            LogUtilBase.INSTANCE.w(e);
        }
    }

    @Override
    public void onItemClick() {
        // Builds the display settings for the give dialog; they must be assigned to popupInfo
        // before show() is called.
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
        popupInfo.w = -1;
        popupInfo.x = Boolean.FALSE;
        popupInfo.v = true;
        popupInfo.a = Boolean.TRUE;
        popupInfo.b = Boolean.FALSE;
        // The dialog receives the message, whether the member is self-muted in this container, and
        // a callback that routes the resulting give state into setStateView.
        BasePopupView popView = new GiveCouponPop(context, message, container.isMemberSelfMute(), object -> onStateCallback(object));
        popView.popupInfo = popupInfo;
        popView.show();
    }

    @Override
    public void onBurnListener() {
        super.onBurnListener();
    }

    @Override
    public void convertPayloads(BaseViewHolder helper, ChatMessage item, int position, List<Object> payloads) {
        super.convertPayloads(helper, item, position, payloads);
        // A payload-only refresh looks up the views again and rebinds the coupon, so a changed
        // give state is redrawn. It is skipped when nameContainer is null or there are no
        // payloads.
        if (nameContainer != null && payloads != null && payloads.size() > 0) {
            inflateContentView();
            bindContentView();
        }
    }

}
