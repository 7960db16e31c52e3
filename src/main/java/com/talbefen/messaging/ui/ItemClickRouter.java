/*
 * Routes a list item click to one of twenty-nine screen-specific static handlers, so one class
 * stands in for a separate listener per screen. Each instance pairs a host object with a route
 * number, both fixed at construction. When onItemClick fires, the route number picks the handler
 * and the host is cast to that handler's own type. The adapter, clicked view and int argument are
 * forwarded unchanged, so whoever builds the instance must choose the route number and the host
 * together.
 */
package com.talbefen.messaging.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbefen.messaging.ui.edit.EditMessagingFragment;
import com.talbefen.messaging.ui.edit.SendMessagingFragment;
import com.cydario.commonlib.business.safe.SafeSecondActivity;
import com.cydario.commonlib.business.safe.SafetySchoolFragment;
import com.cydario.commonlib.uikit.activity.LeaderBoardFragment;
import com.cydario.commonlib.uikit.txrtc.MemberManagerDialog;
import com.cydario.main.ui.activity.blessing.BelBagHomeDialog;
import com.cydario.main.ui.activity.find.BanUserListActivity;
import com.cydario.main.ui.activity.friend.AddFriendActivity;
import com.cydario.main.ui.activity.grouping.ChatGroupingActivity;
import com.cydario.main.ui.activity.near.NearbyListActivity;
import com.cydario.main.ui.activity.notice.AnnouncementActivity;
import com.cydario.main.ui.activity.notice.TeamNoticeActivity;
import com.cydario.main.ui.activity.notice.TeamNoticeFragment;
import com.cydario.main.ui.activity.p2p.SelectLocationActivity;
import com.cydario.main.ui.activity.trends.SelectTrendsLocation;
import com.cydario.main.ui.fragment.find.CircleFragment;
import com.cydario.main.ui.fragment.find.StrangerFragment;
import com.cydario.main.ui.view.MsgLongPopupView;
import com.cydario.main.ui.view.ShowEmojiPopup;
import com.cydario.main.ui.view.give.GiveCoinDialog;
import com.cydario.main.ui.view.give.GiveGrowthValueDialog;
import com.cydario.me.ui.activity.collect.MergeForwardDetailAct;
import com.cydario.me.ui.activity.coupon.BuyCouponActivity;
import com.cydario.me.ui.activity.coupon.LiangExchangeActivity;
import com.cydario.me.ui.activity.coupon.newliang.NewLiangExchangeMoreActivity;
import com.cydario.me.ui.activity.invite.InviteRecordActivity;

import listener.ViewBindingHost;

/**
 * The two final fields are the only state, so one instance can serve repeated clicks; the host
 * stays reachable for as long as this router does.
 */
public final class ItemClickRouter implements ViewBindingHost {
    /**
     * Selects the handler: 0 to 27 map to the listed cases, and any other value, negative or above
     * 27, falls to the default InviteRecordActivity handler instead of failing here.
     */
    public final int routeId;

    /**
     * Typed only as LifecycleOwner, but the real class must match the case chosen by routeId, or
     * the cast in onItemClick throws ClassCastException at click time; for example, routeId 9
     * needs a BanUserListActivity. A null host passes the cast and reaches the handler as null.
     */
    public final LifecycleOwner target;


    /**
     * Nothing is checked here, so a mismatched pairing is only detected when a click arrives.
     */
    public ItemClickRouter(LifecycleOwner target, int routeId) {
        this.routeId = routeId;
        this.target = target;
    }



    /**
     * Each branch returns right after its handler, so exactly one handler runs per click; the
     * default branch needs no return because it is last.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter,View view, int i) {
        switch (this.routeId) {
            case 0:
                // Handlers are static, so each receives the host as its first argument; route 0
                // goes to MessagingDetailActivity and route 1 to MineMessagingActivity.
                MessagingDetailActivity.onImageItemClick((MessagingDetailActivity)this.target, baseQuickAdapter, view, i);
                return;
            case 1:
                MineMessagingActivity.handleItemClick((MineMessagingActivity)this.target, baseQuickAdapter, view, i);
                return;
            case 2:
                EditMessagingFragment.onImageItemClick((EditMessagingFragment)this.target, baseQuickAdapter, view, i);
                return;
            case 3:
                SendMessagingFragment.handleItemClick((SendMessagingFragment)this.target, baseQuickAdapter, view, i);
                return;
            case 4:
                SafeSecondActivity.onItemClick((SafeSecondActivity)this.target, baseQuickAdapter, view, i);
                return;
            case 5:
                SafetySchoolFragment.onAdapterItemClick((SafetySchoolFragment)this.target, baseQuickAdapter, view, i);
                return;
            case 6:
                LeaderBoardFragment.handleItemClick((LeaderBoardFragment)this.target, baseQuickAdapter, view, i);
                return;
            // Hosts are not limited to activities and fragments: for this cast to pass, the stored
            // object must be both a LifecycleOwner and a MemberManagerDialog, and the same holds
            // for the dialog and popup routes below.
            case 7:
                MemberManagerDialog.onMemberItemClick((MemberManagerDialog)this.target, baseQuickAdapter, view, i);
                return;
            case 8:
                BelBagHomeDialog.onBelBagItemClick((BelBagHomeDialog)this.target, baseQuickAdapter, view, i);
                return;
            case 9:
                BanUserListActivity.onItemClick((BanUserListActivity)this.target, baseQuickAdapter, view, i);
                return;
            case 10:
                AddFriendActivity.handleItemClick((AddFriendActivity)this.target, baseQuickAdapter, view, i);
                return;
            case 11:
                ChatGroupingActivity.onItemClick((ChatGroupingActivity)this.target, baseQuickAdapter, view, i);
                return;
            case 12:
                NearbyListActivity.onItemClick((NearbyListActivity)this.target, baseQuickAdapter, view, i);
                return;
            case 13:
                AnnouncementActivity.onItemClick((AnnouncementActivity)this.target, baseQuickAdapter, view, i);
                return;
            case 14:
                TeamNoticeActivity.onNoticeItemClick((TeamNoticeActivity)this.target, baseQuickAdapter, view, i);
                return;
            case 15:
                TeamNoticeFragment.handleItemClick((TeamNoticeFragment)this.target, baseQuickAdapter, view, i);
                return;
            case 16:
                SelectLocationActivity.onAdapterItemClick((SelectLocationActivity)this.target, baseQuickAdapter, view, i);
                return;
            case 17:
                SelectTrendsLocation.onAdapterItemClick((SelectTrendsLocation)this.target, baseQuickAdapter, view, i);
                return;
            case 18:
                CircleFragment.onGroupItemClick((CircleFragment)this.target, baseQuickAdapter, view, i);
                return;
            case 19:
                StrangerFragment.onItemClick((StrangerFragment)this.target, baseQuickAdapter, view, i);
                return;
            case 20:
                MsgLongPopupView.onItemClick((MsgLongPopupView)this.target, baseQuickAdapter, view, i);
                return;
            case 21:
                ShowEmojiPopup.onItemClick((ShowEmojiPopup)this.target, baseQuickAdapter, view, i);
                return;
            case 22:
                GiveCoinDialog.onItemClick((GiveCoinDialog)this.target, baseQuickAdapter, view, i);
                return;
            case 23:
                GiveGrowthValueDialog.handleItemClick((GiveGrowthValueDialog)this.target, baseQuickAdapter, view, i);
                return;
            case 24:
                MergeForwardDetailAct.onItemClick((MergeForwardDetailAct)this.target, baseQuickAdapter, view, i);
                return;
            case 25:
                BuyCouponActivity.handleItemClick((BuyCouponActivity)this.target, baseQuickAdapter, view, i);
                return;
            case 26:
                LiangExchangeActivity.onItemClick((LiangExchangeActivity)this.target, baseQuickAdapter, view, i);
                return;
            case 27:
                NewLiangExchangeMoreActivity.onItemClick((NewLiangExchangeMoreActivity)this.target, baseQuickAdapter, view, i);
                return;
            // Reached for 28 and for every unlisted value, so an unintended route number lands
            // here and then fails the cast unless the host is an InviteRecordActivity.
            default:
                InviteRecordActivity.onItemClick((InviteRecordActivity)this.target, baseQuickAdapter, view, i);
        }
    }
}
