/*
 * Routes a value from an androidx Observer to one static handler on one of thirty screens,
 * activities and fragments, across the friend, notice, trends, find and me areas. The constructor
 * fixes a target object and an integer selector. Each onChanged call switches on that selector,
 * casts the target to that screen's class and the value to the type that screen expects, and
 * passes both on. One class thus serves many LiveData subscriptions. The pairing of selector,
 * target class and value type is set only by whoever constructs the observer, so all three must
 * agree.
 */
package com.cydario.main.ui.activity.friend;

import androidx.lifecycle.Observer;

import com.cydario.main.ui.activity.grouping.ChatGroupingActivity;
import com.cydario.main.ui.activity.mine.SetAutoReplyActivity;
import com.cydario.main.ui.activity.near.NearInfoActivity;
import com.cydario.main.ui.activity.near.NearbyListActivity;
import com.cydario.main.ui.activity.notice.GiveCouponActivity;
import com.cydario.main.ui.activity.notice.InviteDetailActivity;
import com.cydario.main.ui.activity.notice.LookTeamInviteDetailActivity;
import com.cydario.main.ui.activity.notice.TeamNoticeActivity;
import com.cydario.main.ui.activity.notice.TeamNoticeFragment;
import com.cydario.main.ui.activity.p2p.P2PSettingActivity;
import com.cydario.main.ui.activity.team.chat.SquareManagerActivity;
import com.cydario.main.ui.activity.trends.FriendsTrendsActivity;
import com.cydario.main.ui.activity.trends.SelfTrendsActivity;
import com.cydario.main.ui.activity.trends.TrendsActivity;
import com.cydario.main.ui.activity.trends.fragment.TrendsHotTalkFragment;
import com.cydario.main.ui.fragment.find.SquareFragment;
import com.cydario.main.ui.fragment.find.WelfareFragment;
import com.cydario.main.ui.fragment.find.WelfareIntegralFragment;
import com.cydario.main.ui.viewmodel.AutoReplyViewModel;
import com.cydario.main.ui.viewmodel.GroupFriendViewModel;
import com.cydario.main.ui.viewmodel.SquareViewModel;
import com.cydario.main.ui.viewmodel.UserInfoViewModel;
import com.cydario.main.ui.viewmodel.main.FindViewModel;
import com.cydario.main.ui.viewmodel.main.MainViewModel;
import com.cydario.main.ui.viewmodel.near.NearbyViewModel;
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel;
import com.cydario.main.ui.viewmodel.trends.TrendsViewModel;
import com.cydario.me.ui.activity.aty.ExchangeCostActivity;
import com.cydario.me.ui.activity.aty.IntegralLotteryActivity;
import com.cydario.me.ui.activity.aty.LotteryWelfareActivity;
import com.cydario.me.ui.activity.aty.MyIntegralFragment;
import com.cydario.me.ui.activity.aty.MyObiActivity;
import com.cydario.me.ui.activity.aty.NewLotteryActivity;
import com.cydario.me.ui.activity.bubble.BubbleDetailActivity;
import com.cydario.me.ui.activity.collect.CollectMoreActivity;
import com.cydario.me.ui.activity.collect.MergeForwardDetailAct;
import com.cydario.me.ui.activity.coupon.BuyCouponActivity;
import com.cydario.me.ui.viewmodule.BubbleViewModel;
import com.cydario.me.ui.viewmodule.CollectViewModel;
import com.cydario.me.ui.viewmodule.CouponViewModel;
import com.cydario.me.ui.viewmodule.IntegralViewModel;
import com.cydario.me.ui.viewmodule.ObiViewModel;

public final class FriendDispatchObserver implements Observer {
    /**
     * Index of the handler to call: 0 to 28 pick a specific case, and any other value, including
     * negatives or numbers above 28, falls to the default BuyCouponActivity branch.
     */
    public final int selector;
    /**
     * Screen instance handed back as the first argument. It is held as a plain Object and cast
     * only when a value arrives, so a mismatch with the selector shows up as a ClassCastException
     * on the first emission, not at construction.
     */
    public final Object target;

    /**
     * Arguments arrive target first and selector second, the reverse of the field order. Both
     * fields are final, so changing either needs a new observer.
     */
    public FriendDispatchObserver(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    // The selector picks which screen's handler receives the changed value.
    @Override
    public final void onChanged(Object obj) {
        // A null value passes every cast and reaches the handler as null. For example, selector 11
        // with an emitted Integer 3 calls P2PSettingActivity.onTimingClearChanged with the target
        // and 3.
        switch (this.selector) {
            case 0:
                ServiceInfoActivity.applyFriendModel((ServiceInfoActivity) this.target, (UserInfoViewModel.FriendUiModel) obj);
                return;
            case 1:
                SetGroupActivity.handleUiState((SetGroupActivity) this.target, (GroupFriendViewModel.FriendUiModel) obj);
                return;
            // Cases 2, 4, 9, 10 and 27 all carry a String, so the same String source could feed
            // any of them; only the selector and the target class tell them apart.
            case 2:
                ChatGroupingActivity.onUpdateEvent((ChatGroupingActivity) this.target, (String) obj);
                return;
            case 3:
                SetAutoReplyActivity.onUiStateChanged((SetAutoReplyActivity) this.target, (AutoReplyViewModel.AutoReplyUiModel) obj);
                return;
            case 4:
                NearInfoActivity.refreshNearInfo((NearInfoActivity) this.target, (String) obj);
                return;
            case 5:
                NearbyListActivity.onUiStateChanged((NearbyListActivity) this.target, (NearbyViewModel.NearbyUiModel) obj);
                return;
            case 6:
                GiveCouponActivity.handleUiModel((GiveCouponActivity) this.target, (MainViewModel.MainUiModel) obj);
                return;
            // Cases 7, 8 and 12 share TeamManagerUiModel, and 18, 19 and 21 share FindUiModel, so
            // one view model state can drive several screens through different selectors.
            case 7:
                InviteDetailActivity.handleUiState((InviteDetailActivity) this.target, (TeamManagerViewModel.TeamManagerUiModel) obj);
                return;
            case 8:
                LookTeamInviteDetailActivity.handleUiState((LookTeamInviteDetailActivity) this.target, (TeamManagerViewModel.TeamManagerUiModel) obj);
                return;
            case 9:
                TeamNoticeActivity.onNoticeUpdate((TeamNoticeActivity) this.target, (String) obj);
                return;
            case 10:
                TeamNoticeFragment.handleUpdateEvent((TeamNoticeFragment) this.target, (String) obj);
                return;
            // Cases 11, 13 and 14 take an Integer; an emitted value of another boxed type, such as
            // Long, fails this cast instead of being converted.
            case 11:
                P2PSettingActivity.onTimingClearChanged((P2PSettingActivity) this.target, (Integer) obj);
                return;
            case 12:
                SquareManagerActivity.onUiStateChanged((SquareManagerActivity) this.target, (TeamManagerViewModel.TeamManagerUiModel) obj);
                return;
            case 13:
                FriendsTrendsActivity.handleIntValue((FriendsTrendsActivity) this.target, (Integer) obj);
                return;
            case 14:
                SelfTrendsActivity.handleIntValue((SelfTrendsActivity) this.target, (Integer) obj);
                return;
            // This is the only branch that forwards obj uncast, so TrendsActivity.handleEvent
            // receives whatever type the observed source emits, and no ClassCastException can
            // arise here from the value.
            case 15:
                TrendsActivity.handleEvent((TrendsActivity) this.target, obj);
                return;
            case 16:
                TrendsHotTalkFragment.handleUiModel((TrendsHotTalkFragment) this.target, (TrendsViewModel.TrendsUiModel) obj);
                return;
            case 17:
                SquareFragment.handleUiState((SquareFragment) this.target, (SquareViewModel.SquareUiModel) obj);
                return;
            case 18:
                WelfareFragment.onUiStateChanged((WelfareFragment) this.target, (FindViewModel.FindUiModel) obj);
                return;
            case 19:
                WelfareIntegralFragment.handleUiState((WelfareIntegralFragment) this.target, (FindViewModel.FindUiModel) obj);
                return;
            case 20:
                ExchangeCostActivity.handleUiState((ExchangeCostActivity) this.target, (IntegralViewModel.IntegralUiModel) obj);
                return;
            case 21:
                IntegralLotteryActivity.handleFindUiModel((IntegralLotteryActivity) this.target, (FindViewModel.FindUiModel) obj);
                return;
            case 22:
                LotteryWelfareActivity.handleUiState((LotteryWelfareActivity) this.target, (IntegralViewModel.IntegralUiModel) obj);
                return;
            case 23:
                MyIntegralFragment.handleUiState((MyIntegralFragment) this.target, (IntegralViewModel.IntegralUiModel) obj);
                return;
            // The value is cast to CharSequence, so a String or any other text type such as a
            // SpannableString passes the cast.
            case 24:
                MyObiActivity.onSelectTimeChanged((MyObiActivity) this.target, (CharSequence) obj);
                return;
            case 25:
                NewLotteryActivity.handleUiState((NewLotteryActivity) this.target, (ObiViewModel.ObiUiModel) obj);
                return;
            case 26:
                BubbleDetailActivity.onBubbleUiState((BubbleDetailActivity) this.target, (BubbleViewModel.BubbleUiModel) obj);
                return;
            case 27:
                CollectMoreActivity.updateContent((CollectMoreActivity) this.target, (String) obj);
                return;
            case 28:
                MergeForwardDetailAct.handleUiState((MergeForwardDetailAct) this.target, (CollectViewModel.CollectUiModel) obj);
                return;
            // Catches selector 29 and every other value outside 0 to 28, so a mistyped selector
            // reaches BuyCouponActivity and fails the casts unless the target and value happen to
            // match.
            default:
                BuyCouponActivity.observeUserState((BuyCouponActivity) this.target, (CouponViewModel.UserUiModel) obj);
                return;
        }
    }
}
