/*
 * Renders a chat message that carries a blessing bag attachment and handles taps on it. Binding
 * runs refreshStatus, which looks up the views and picks icons, background and text by bag type
 * (1, 2, or any other value). It also marks a still-claimable bag older than 12 hours as state 3,
 * then hands the state to setStateView. Taps go through onContentClick, which locks the view
 * before onItemClick opens either a claim popup or the detail screen. GiveBlessingBagPop reports a
 * new state through a callback into setStateView, which stores it in the attachment and restyles
 * the item.
 */
package com.cydario.main.viewholder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velretia.socket.uikit.attachment.BlessingBagAttachment;
import com.velretia.socket.utils.TimeFormatUtils;
import com.velretia.socket.xmpp.db.model.TeamModel;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.cydario.commonlib.helper.logger.LogUtilBase;
import com.cydario.commonlib.helper.logger.ToastExtKt;
import com.cydario.commonlib.tri.loader.GlideExtKt;
import com.cydario.commonlib.tri.loader.HioImageView;
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.cydario.main.R;
import com.cydario.main.ui.activity.blessing.BelBagAnimDialog;
import com.cydario.main.ui.activity.blessing.BlessingBagDetailActivity;
import com.cydario.main.ui.view.give.GiveBlessingBagPop;

public class MsgViewHolderBlessingBag extends MsgViewHolderBase {
    private HioImageView ivCoverBg;
    private TextView tvContent;
    private TextView tvState;
    private ImageView ivOpen;
    private ImageView ivIcon;
    private LinearLayout blessBottom;
    private View sendView;

    /**
     * The claim popup last shown, kept so a tap while it is still on screen does not open a second
     * one; null until the first popup is shown.
     */
    private BasePopupView pop = null;

    public MsgViewHolderBlessingBag(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * All work happens in refreshStatus, which also finds the child views, since
     * inflateContentView does nothing.
     */
    @Override
    public void bindContentView() {
        refreshStatus();
    }

    @Override
    public void inflateContentView() {

    }

    @Override
    public void onItemClick() {
        // Team messages and messages received from others go to the claim flow; a bag this user
        // sent in a one-to-one chat opens the detail screen, keyed by the message uuid.
        if (message.isTeam() || isReceivedMessage()) {
            showTipDialog();
        } else {
            Intent intent = new Intent(context, BlessingBagDetailActivity.class);
            intent.putExtra("msgId", message.getUuid());
            context.startActivity(intent);
        }
    }

    @Override
    public void onBurnListener() {
        super.onBurnListener();
    }

    /**
     * A give state of null or 1 means the bag can still be claimed; any other value opens the
     * detail screen instead. Claiming is refused with a toast when the current user is muted in
     * the container. Does nothing without a blessing bag attachment.
     */
    private void showTipDialog() {
        BlessingBagAttachment attachment = getAttachment(BlessingBagAttachment.class);
        if (attachment == null) {
            return;
        }

        if (attachment.getGiveState() == null || attachment.getGiveState() == 1) {
            if (container.isMemberSelfMute()) {
                ToastExtKt.toast("您已被禁言，无法领取福袋", Toast.LENGTH_SHORT);
            } else {
                // Opens a popup only when none exists or the previous one was dismissed, so
                // repeated taps cannot stack popups.
                if (pop == null || pop.isDismiss()) {
                    TeamModel mTeam = container.getTeam();
                    // True only when the team exists and its protect value is 1; a null team gives
                    // false.
                    boolean owner = mTeam != null && mTeam.getProtect() == 1;

                    // Bag type 1 gets BelBagAnimDialog, every other type gets GiveBlessingBagPop.
                    if (attachment.getBagType() == 1) {
                        // Both branches fill the popup options with the same values; only the
                        // order of the assignments differs.
                        PopupInfo popupInfo = new PopupInfo();
                        popupInfo.d = Boolean.FALSE;
                        popupInfo.e = null;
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
                        popupInfo.x = Boolean.FALSE;
                        popupInfo.v = true;
                        popupInfo.a = Boolean.TRUE;
                        popupInfo.f = PopupAnimation.NoAnimation;
                        popupInfo.w = 0;
                        popupInfo.c = Boolean.TRUE;
                        popupInfo.b = Boolean.FALSE;
                        // No callback is passed here (the last argument is null), so nothing in
                        // this holder calls setStateView when this popup finishes; the item
                        // changes only when it is bound again.
                        BasePopupView specialEffectsBag = new BelBagAnimDialog(context, message, owner, null);
                        specialEffectsBag.popupInfo = popupInfo;
                        // show() returns the view stored in pop, which the dismissed check above
                        // tests on the next tap.
                        pop = specialEffectsBag.show();
                    } else {
                        PopupInfo popupInfo = new PopupInfo();
                        popupInfo.c = Boolean.TRUE;
                        popupInfo.d = Boolean.FALSE;
                        popupInfo.e = null;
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
                        popupInfo.x = Boolean.FALSE;
                        popupInfo.v = true;
                        popupInfo.a = Boolean.TRUE;
                        popupInfo.f = PopupAnimation.NoAnimation;
                        popupInfo.w = 0;
                        popupInfo.b = Boolean.FALSE;
                        // The callback delivers the new give state as an Object; it is cast to
                        // Integer and passed to setStateView, so the bubble updates without a
                        // rebind.
                        BasePopupView customDrawerPopupView = new GiveBlessingBagPop(context, message, owner, o -> {
                            int state = (Integer) o;
                            setStateView(state);
                        });
                        customDrawerPopupView.popupInfo = popupInfo;
                        pop = customDrawerPopupView.show();
                    }
                }
            }
        } else {
            // Bags in any state other than null or 1 open the same detail screen the sender sees.
            Intent intent = new Intent(context, BlessingBagDetailActivity.class);
            intent.putExtra("msgId", message.getUuid());
            context.startActivity(intent);
        }
    }

    /**
     * Rebuilds the item from the attachment. It re-inflates the layout when content already
     * exists, looks up every view again and sets the click handler, then styles the item by bag
     * type. When the attachment is missing it returns after wiring the click, leaving the views as
     * inflated.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void refreshStatus() {
        // Existing children are dropped and the layout from getContentResId, which varies with bag
        // type, is inflated again, so the lookups below find the views of the matching layout.
        if (contentContainer.getChildCount() > 0) {
            contentContainer.removeAllViews();
            View.inflate(view.getContext(), getContentResId(), contentContainer);
        }
        // Looked up on every refresh because the inflate above replaces the views; an id absent
        // from the inflated layout leaves its field null, and ivOpen and ivIcon are null-checked
        // below.
        sendView = findViewById(R.id.bri_send);
        ivCoverBg = findViewById(R.id.ivCoverBg);
        tvContent = findViewById(R.id.tvContent);
        tvState = findViewById(R.id.tvState);
        ivOpen = findViewById(R.id.ivOpen);
        ivIcon = findViewById(R.id.ivIcon);
        blessBottom = findViewById(R.id.blessBottom);
        // 点击后禁用一秒,防止重复点击
        contentContainer.setOnClickListener(this::onContentClick);

        BlessingBagAttachment attachment = getAttachment(BlessingBagAttachment.class);
        if (attachment == null) {
            return;
        }

        // This branch also needs ivOpen to exist; a type 1 bag without it falls through to the
        // final else branch.
        if (attachment.getBagType() == 1 && ivOpen != null) {
            tvState.setText("特效红包");
            tvState.setVisibility(View.VISIBLE);
            ivOpen.setImageResource(R.mipmap.blessing_bag_open_show_tx);
            blessBottom.setBackgroundResource(R.mipmap.blessing_bag_bottom_tx);
            ivCoverBg.setImageResource(R.mipmap.blessing_bag_def_tx);

            GlideExtKt.loadNormal(ivCoverBg, R.mipmap.blessing_bag_def_tx, null);
            // Breaks the mark after its seventh character: a 10-character mark becomes 7
            // characters, a line break, then the last 3. Marks of 7 characters or fewer stay as
            // they are.
            StringBuffer buffer = new StringBuffer(attachment.getMark());
            if (buffer.length() > 7) {
                buffer.insert(7, "\n");
            }
            tvContent.setText(buffer);
        } else if (attachment.getBagType() == 2) {
            // Type 2 shows a fixed title, with the attachment's mark underneath in tvState.
            tvState.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(R.mipmap.new_chat_pwd_icon);
            ivCoverBg.setImageResource(R.mipmap.new_chat_pwd_bag_bg);
            tvContent.setText("口令福袋");
            tvState.setText(attachment.getMark());
        } else {
            // Any other type hides the state line and shows the mark as the title.
            tvState.setVisibility(View.GONE);
            ivIcon.setImageResource(R.mipmap.new_chat_red_iocn);
            ivCoverBg.setImageResource(R.mipmap.new_chat_red_bag_bg);
            tvContent.setText(attachment.getMark());
        }

        // Expiry applies only to bags that are still claimable (null or 1), with the 12 hours
        // measured from the message time. State 3 then shows as expired in setStateView, which
        // also writes the changed attachment back into the message.
        if (attachment.getGiveState() == null || attachment.getGiveState() == 1) {
            //未领取且超时,自动过期
            if (TimeFormatUtils.isOlderThanHours(12, message.getTime())) {
                attachment.setGiveState(3);
            }
        }

        setStateView(attachment.getGiveState());
    }

    /**
     * A missing attachment or bag type 1 uses belssing_bag_item; every other type uses
     * belssing_bag_item_new.
     */
    @Override
    public int getContentResId() {
        BlessingBagAttachment attachment = getAttachment(BlessingBagAttachment.class);
        if (attachment != null && attachment.getBagType() != 1) {
            return R.layout.belssing_bag_item_new;
        } else {
            return R.layout.belssing_bag_item;
        }
    }

    /**
     * Handling runs only when isItemClick() allows it. Any exception from onItemClick, such as one
     * from starting an activity, is logged as a warning rather than thrown out of the click
     * handler.
     */
    void onContentClick(View v) {
        v.setEnabled(false);
        v.postDelayed(() -> v.setEnabled(true), 1000L);
        if (isItemClick()) {
            try {
                onItemClick();
            } catch (Exception e) {
                LogUtilBase.INSTANCE.w(e);
            }
        }
    }

    /**
     * Applies a give state. A non-null state is stored on the attachment and set back on the
     * message. For types other than 2, states 2, 3 and 4 show all claimed, expired and claimed. A
     * null state is styled like claimable. Any exception is printed and swallowed.
     */
    @SuppressLint("SetTextI18n")
    void setStateView(Integer state) {
        try {
            BlessingBagAttachment attachment = getAttachment(BlessingBagAttachment.class);
            if (attachment == null) {
                return;
            }

            if (state != null) {
                attachment.setGiveState(state);
                message.setAttachment(attachment);

                if (attachment.getBagType() != 2) {
                    // Only state 1 enables the item; other values, including unlisted ones,
                    // disable it and leave tvState's text unchanged.
                    setEnabled(state == 1, attachment);

                    if (state == 3) {
                        tvState.setText("已过期");
                    } else if (state == 2) {
                        tvState.setText("已被领完");
                    } else if (state == 4) {
                        tvState.setText("已领取");
                    }
                }


            } else {
                if (attachment.getBagType() != 2) {
                    setEnabled(true, attachment);
                }
            }

            // Types 2 and 0 follow one pattern. Without a banner URL they use built-in artwork,
            // with the greyed _nor variant for any non-null state other than 1. With a banner URL,
            // the receive banner replaces it only when the bag is no longer claimable and that URL
            // is set. Type 1 keeps the art from refreshStatus.
            if (attachment.getBagType() == 2) {//口令福袋
                if (TextUtils.isEmpty(attachment.getBannerUrl())) {
                    if (state != null && state != 1) {
                        ivCoverBg.setImageResource(R.mipmap.new_chat_pwd_bag_bg_nor);
                        if (ivIcon != null) {
                            ivIcon.setImageResource(R.mipmap.new_chat_pwd_icon_nor);
                        }
                    } else {
                        ivCoverBg.setImageResource(R.mipmap.new_chat_pwd_bag_bg);
                        if (ivIcon != null) {
                            ivIcon.setImageResource(R.mipmap.new_chat_pwd_icon);
                        }
                    }
                } else {

                    // Example: state 3 with both URLs set shows the receive banner and greyed
                    // icon; state 3 with an empty receive banner loads the normal banner and
                    // normal icon.
                    if (state != null && state != 1 && !TextUtils.isEmpty(attachment.getReceiveBannerUrl())) {
                        if (ivIcon != null) {
                            ivIcon.setImageResource(R.mipmap.new_chat_pwd_icon_nor);
                        }
                        GlideExtKt.loadNormal(ivCoverBg, attachment.getReceiveBannerUrl(), null);
                    } else {
                        if (ivIcon != null) {
                            ivIcon.setImageResource(R.mipmap.new_chat_pwd_icon);
                        }
                        GlideExtKt.loadNormal(ivCoverBg, attachment.getBannerUrl(), null);
                    }
                }
            } else if (attachment.getBagType() == 0) {
                if (TextUtils.isEmpty(attachment.getBannerUrl())) {
                    if (state != null && state != 1) {
                        ivCoverBg.setImageResource(R.mipmap.new_chat_red_bag_bg_nor);
                        if (ivIcon != null) {
                            ivIcon.setImageResource(R.mipmap.new_chat_red_iocn_nor);
                        }
                    } else {
                        ivCoverBg.setImageResource(R.mipmap.new_chat_red_bag_bg);
                        if (ivIcon != null) {
                            ivIcon.setImageResource(R.mipmap.new_chat_red_iocn);
                        }
                    }
                } else {
                    if (state != null && state != 1 && !TextUtils.isEmpty(attachment.getReceiveBannerUrl())) {
                        if (ivIcon != null) {
                            ivIcon.setImageResource(R.mipmap.new_chat_red_iocn_nor);
                        }
                        GlideExtKt.loadNormal(ivCoverBg, attachment.getReceiveBannerUrl(), null);
                    } else {
                        if (ivIcon != null) {
                            ivIcon.setImageResource(R.mipmap.new_chat_red_iocn);
                        }
                        GlideExtKt.loadNormal(ivCoverBg, attachment.getBannerUrl(), null);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * For type 1, a bag that can't be claimed dims the send area to half opacity, disables it,
     * hides the open button and shows tvState; a claimable one restores full opacity and the open
     * button. For other types only tvState changes: it is hidden when claimable and shown
     * otherwise, so the state text from setStateView appears.
     */
    private void setEnabled(boolean enable, BlessingBagAttachment attachment) {
        if (attachment.getBagType() == 1) {
            sendView.setEnabled(enable);
            if (enable) {
                ivOpen.setVisibility(View.VISIBLE);
                if (attachment.getBagType() != 1) {
                    tvState.setVisibility(View.INVISIBLE);
                }
                sendView.setAlpha(1f);
            } else {
                sendView.setAlpha(0.5f);
                ivOpen.setVisibility(View.GONE);
                tvState.setVisibility(View.VISIBLE);
            }
        } else {
            if (enable) {
                if (attachment.getBagType() != 1) {
                    tvState.setVisibility(View.GONE);
                }
            } else {
                tvState.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Both bubble backgrounds are transparent, so only the item layout's own artwork is visible.
     */
    @Override
    public int leftBackground() {
        return com.cydario.baselib.R.color.transparent;
    }

    @Override
    public int rightBackground() {
        return com.cydario.baselib.R.color.transparent;
    }
}
