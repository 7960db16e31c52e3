/*
 * Routes a click on a list-item view to one of thirty static handler calls, chosen by an integer
 * action id fixed when the listener is built. The listener keeps only three Object slots and the
 * id. onClick casts the slots to the types the chosen handler takes and passes them, with the
 * clicked view, to that handler. Either constructor fills the slots, and what it stores must match
 * the casts of the case the id selects. Nothing is computed here; the work happens in the handler
 * methods.
 */
package com.cydario.main.ui.view;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velretia.socket.model.PayMode;
import com.velretia.socket.xmpp.db.model.User;
import com.cydario.commonlib.uikit.enums.CouponType;
import com.cydario.commonlib.uikit.enums.VipColorType;
import com.cydario.commonlib.uikit.model.Account;
import com.cydario.commonlib.uikit.model.GHouseMember;
import com.cydario.commonlib.uikit.model.UserCoupon;
import com.cydario.me.adapter.SelectCouponAdapter;
import com.cydario.me.enums.CouponRecordType;
import com.cydario.me.model.AutoTaskVo;
import com.cydario.me.model.CacheChatData;
import com.cydario.me.model.GroupSet;
import com.cydario.me.model.ObiVo;
import com.cydario.me.model.VipMember;
import com.cydario.me.ui.activity.ClearChatFileActivity;
import com.cydario.me.ui.activity.ClearChatFileActivity$adapter$1;
import com.cydario.me.ui.activity.SetLableActivity;
import com.cydario.me.ui.activity.SetLableActivity$initRecylerView$1;
import com.cydario.me.ui.activity.aty.ObiRechargeActivity;
import com.cydario.me.ui.activity.aty.ObiRechargeActivity$adapter$1;
import com.cydario.me.ui.activity.aty.ObiRechargeActivity$initPayMode$1;
import com.cydario.me.ui.activity.coupon.BuyTaskCouponActivity;
import com.cydario.me.ui.activity.coupon.BuyTaskCouponActivity$adapter$1;
import com.cydario.me.ui.activity.coupon.CompositePhoneBillActivity;
import com.cydario.me.ui.activity.coupon.CompositePhoneBillActivity$adapter$1;
import com.cydario.me.ui.activity.coupon.CompositeVipCouponActivity;
import com.cydario.me.ui.activity.coupon.CompositeVipCouponActivity$adapter$1;
import com.cydario.me.ui.activity.coupon.CouponExtCoinActivity;
import com.cydario.me.ui.activity.coupon.CouponExtCoinActivity$adapter$1;
import com.cydario.me.ui.activity.coupon.DismantlingExpActivity;
import com.cydario.me.ui.activity.coupon.DismantlingExpActivity$adapter$1;
import com.cydario.me.ui.activity.coupon.ghouse.GroupHousekeeperCouponActivity;
import com.cydario.me.ui.activity.coupon.ghouse.GroupHousekeeperCouponActivity$adapter$1;
import com.cydario.me.ui.activity.coupon.ghouse.OpenGroupHoseDialog;
import com.cydario.me.ui.activity.coupon.ghouse.OpenGroupHoseDialog$adapter$1;
import com.cydario.me.ui.activity.setting.AccountManagerActivity;
import com.cydario.me.ui.activity.setting.AccountManagerActivity$onViewCreated$1;
import com.cydario.me.ui.activity.setting.SetCallVoiceActivity;
import com.cydario.me.ui.activity.setting.SetCallVoiceActivity$onViewCreated$1;
import com.cydario.me.ui.activity.setting.SetGroupBannerContent;
import com.cydario.me.ui.activity.setting.SetGroupBannerContent$adapter$1;
import com.cydario.me.ui.activity.setting.SetMsgTipVoiceActivity;
import com.cydario.me.ui.activity.setting.SetMsgTipVoiceActivity$onViewCreated$1;
import com.cydario.me.ui.activity.setting.groupset.adapter.GroupSecondNodeProvider;
import com.cydario.me.ui.activity.setting.privacy.AddMyVaildWayActivity;
import com.cydario.me.ui.activity.setting.privacy.AddMyVaildWayActivity$adapter$1;
import com.cydario.me.ui.activity.setting.privacy.StealthListActivity;
import com.cydario.me.ui.activity.setting.privacy.StealthListActivity$adapter$1;
import com.cydario.me.ui.activity.vip.ChangeAppLogoAct;
import com.cydario.me.ui.activity.vip.ChangeAppLogoAct$onViewCreated$1;
import com.cydario.me.ui.activity.vip.DismantlingSvipActivity;
import com.cydario.me.ui.activity.vip.DismantlingSvipActivity$adapter$1;
import com.cydario.me.ui.activity.vip.VipCouponActivity;
import com.cydario.me.ui.activity.vip.VipCouponActivity$adapter$1;
import com.cydario.me.ui.activity.vip.fragment.VipCenterFragment;
import com.cydario.me.ui.activity.vip.fragment.VipCenterFragment$adapter$1;
import com.cydario.me.view.CancellationAccountDialog;
import com.cydario.me.view.CancellationAccountDialog$onCreate$1;
import com.cydario.me.view.CouponRecordSelectTypeDialog;
import com.cydario.me.view.CouponRecordSelectTypeDialog$onCreate$3;
import com.cydario.me.view.CouponRecordSelectTypeDialog$onCreate$4;
import com.cydario.me.view.RenewalVipDialog;
import com.cydario.me.view.RenewalVipDialog$adapter$1;
import com.cydario.me.view.SelectColorDialog;
import com.cydario.me.view.SelectColorDialog$onCreate$1;

import kotlin.Pair;

/* Shared click listener for list items of several screens; actionId selects the handler. */
public final class AdapterItemClickListener implements View.OnClickListener {
    /**
     * Values 0 to 28 each select their own case; any other value, negatives included, reaches the
     * default branch and calls the color-click handler.
     */
    public final int actionId;
    /**
     * Typed as Object, so the compiler cannot check it against the case. Most cases cast it to the
     * owning screen or dialog, but cases 3, 8 to 11, 20 and 22 cast it to a CheckBox, case 14 to
     * an Account and case 19 to a Pair.
     */
    public final Object first;
    /**
     * Depending on the case it is cast to a row item (UserCoupon, Pair, VipMember, GHouseMember
     * and others), a screen or a handler object; in cases 1, 21 and 25 it is passed as the
     * handler's third argument instead of its second.
     */
    public final Object second;
    /**
     * Cast per case to a BaseViewHolder, CheckBox, UserCoupon, screen or handler object; in cases
     * 1, 21 and 25 it goes in as the handler's second argument.
     */
    public final Object third;

    /**
     * Stores the parameters out of their order: the row item goes to first, the adapter to second
     * and the view holder to third, so a case used with this constructor reads the item from
     * first.
     */
    public AdapterItemClickListener(int actionId, BaseQuickAdapter baseQuickAdapter, BaseViewHolder baseViewHolder, Object item) {
        this.actionId = actionId;
        this.first = item;
        this.second = baseQuickAdapter;
        this.third = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Exactly one handler runs per click because each branch returns right after its call, and
        // every branch passes the clicked view as the last argument.
        switch (this.actionId) {
            case 0:
                // The casts are checked only here, at click time. A slot holding another type
                // throws ClassCastException on the tap rather than when the listener was built,
                // and a null slot passes the cast and reaches the handler as null.
                ReportTypeDialog$onCreate$1.onReportTypeClick((ReportTypeDialog) this.first, (String) this.second, (BaseViewHolder) this.third, view);
                return;
            case 1:
                // The slots are passed out of field order: third is the handler's second argument
                // and second is its third.
                SelectClearTimeDialog$onCreate$2.onClearTimeClick((SelectClearTimeDialog) this.first, (BaseViewHolder) this.third, (SelectClearTimeDialog$onCreate$2) this.second, view);
                return;
            case 2:
                SelectCouponAdapter.onCouponClick((SelectCouponAdapter) this.first, (UserCoupon) this.second, (CheckBox) this.third, view);
                return;
            case 3:
                // First is the row's CheckBox and the screen comes last, the reverse of the cases
                // that put the screen first.
                ClearChatFileActivity$adapter$1.onCacheItemClick((CheckBox) this.first, (CacheChatData) this.second, (ClearChatFileActivity) this.third, view);
                return;
            case 4:
                SetLableActivity$initRecylerView$1.onLabelClick((SetLableActivity) this.first, (String) this.second, (SetLableActivity$initRecylerView$1) this.third, view);
                return;
            case 5:
                ObiRechargeActivity$adapter$1.onObiItemClick((ObiRechargeActivity) this.first, (ObiVo) this.second, (ObiRechargeActivity$adapter$1) this.third, view);
                return;
            case 6:
                ObiRechargeActivity$initPayMode$1.onPayModeClick((ObiRechargeActivity) this.first, (PayMode) this.second, (ObiRechargeActivity$initPayMode$1) this.third, view);
                return;
            case 7:
                BuyTaskCouponActivity$adapter$1.onTaskItemClick((BuyTaskCouponActivity) this.first, (AutoTaskVo) this.second, (BuyTaskCouponActivity$adapter$1) this.third, view);
                return;
            case 8:
                // Cases 8 to 11 and 22 share one slot layout: CheckBox, then screen, then the
                // row's UserCoupon.
                CompositePhoneBillActivity$adapter$1.onCouponClick((CheckBox) this.first, (CompositePhoneBillActivity) this.second, (UserCoupon) this.third, view);
                return;
            case 9:
                CompositeVipCouponActivity$adapter$1.onCouponClick((CheckBox) this.first, (CompositeVipCouponActivity) this.second, (UserCoupon) this.third, view);
                return;
            case 10:
                CouponExtCoinActivity$adapter$1.onCouponClick((CheckBox) this.first, (CouponExtCoinActivity) this.second, (UserCoupon) this.third, view);
                return;
            case 11:
                DismantlingExpActivity$adapter$1.onCouponClick((CheckBox) this.first, (DismantlingExpActivity) this.second, (UserCoupon) this.third, view);
                return;
            case 12:
                GroupHousekeeperCouponActivity$adapter$1.onMemberClick((GroupHousekeeperCouponActivity) this.first, (GHouseMember) this.second, (GroupHousekeeperCouponActivity$adapter$1) this.third, view);
                return;
            case 13:
                OpenGroupHoseDialog$adapter$1.onMemberClick((OpenGroupHoseDialog) this.first, (GHouseMember) this.second, (OpenGroupHoseDialog$adapter$1) this.third, view);
                return;
            case 14:
                // Here first carries the Account item, second a String and third the screen.
                AccountManagerActivity$onViewCreated$1.onAccountClick((Account) this.first, (String) this.second, (AccountManagerActivity) this.third, view);
                return;
            case 15:
                SetCallVoiceActivity$onViewCreated$1.onVoiceClick((SetCallVoiceActivity) this.first, (Pair) this.second, (SetCallVoiceActivity$onViewCreated$1) this.third, view);
                return;
            case 16:
                SetGroupBannerContent$adapter$1.onBannerItemClick((SetGroupBannerContent) this.first, (Pair) this.second, (SetGroupBannerContent$adapter$1) this.third, view);
                return;
            case 17:
                SetMsgTipVoiceActivity$onViewCreated$1.onVoiceClick((SetMsgTipVoiceActivity) this.first, (Pair) this.second, (SetMsgTipVoiceActivity$onViewCreated$1) this.third, view);
                return;
            case 18:
                // The CheckBox is in third here, while first holds the provider that owns the row.
                GroupSecondNodeProvider.onGroupSetClick((GroupSecondNodeProvider) this.first, (GroupSet) this.second, (CheckBox) this.third, view);
                return;
            case 19:
                // First holds the row's Pair and second the screen, so the item and screen slots
                // are swapped compared with cases 15 to 17.
                AddMyVaildWayActivity$adapter$1.onWayClick((Pair) this.first, (AddMyVaildWayActivity) this.second, (AddMyVaildWayActivity$adapter$1) this.third, view);
                return;
            case 20:
                StealthListActivity$adapter$1.onUserClick((CheckBox) this.first, (User) this.second, (StealthListActivity) this.third, view);
                return;
            case 21:
                // Same swapped order as case 1: third before second.
                ChangeAppLogoAct$onViewCreated$1.onLogoClick((ChangeAppLogoAct) this.first, (BaseViewHolder) this.third, (ChangeAppLogoAct$onViewCreated$1) this.second, view);
                return;
            case 22:
                DismantlingSvipActivity$adapter$1.onCouponClick((CheckBox) this.first, (DismantlingSvipActivity) this.second, (UserCoupon) this.third, view);
                return;
            case 23:
                VipCouponActivity$adapter$1.onVipMemberClick((VipCouponActivity) this.first, (VipMember) this.second, (VipCouponActivity$adapter$1) this.third, view);
                return;
            case 24:
                VipCenterFragment$adapter$1.onVipMemberClick((VipCenterFragment) this.first, (VipMember) this.second, (VipCenterFragment$adapter$1) this.third, view);
                return;
            case 25:
                // Again third is passed before second, as in cases 1 and 21.
                CancellationAccountDialog$onCreate$1.onOptionClick((CancellationAccountDialog) this.first, (BaseViewHolder) this.third, (CancellationAccountDialog$onCreate$1) this.second, view);
                return;
            case 26:
                CouponRecordSelectTypeDialog$onCreate$3.onRecordTypeClick((CouponRecordSelectTypeDialog) this.first, (CouponRecordType) this.second, (CouponRecordSelectTypeDialog$onCreate$3) this.third, view);
                return;
            case 27:
                CouponRecordSelectTypeDialog$onCreate$4.onCouponTypeClick((CouponRecordSelectTypeDialog) this.first, (CouponType) this.second, (CouponRecordSelectTypeDialog$onCreate$4) this.third, view);
                return;
            case 28:
                RenewalVipDialog$adapter$1.onVipMemberClick((RenewalVipDialog) this.first, (VipMember) this.second, (RenewalVipDialog$adapter$1) this.third, view);
                return;
            // Any id outside 0 to 28 lands here, so an unknown id is never ignored: it runs the
            // color handler, whose casts to SelectColorDialog and VipColorType throw if the slots
            // hold other types.
            default:
                SelectColorDialog$onCreate$1.onColorClick((SelectColorDialog) this.first, (VipColorType) this.second, (SelectColorDialog$onCreate$1) this.third, view);
                return;
        }
    }

    /**
     * Stores each slot exactly as passed, with the action id as the second parameter, so the
     * caller can place any object in any slot to match the casts of its case.
     */
    public AdapterItemClickListener(Object first, int actionId, Object second, Object third) {
        this.actionId = actionId;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
