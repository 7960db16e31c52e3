/*
 * Forwards each Observer emission to one of thirty screen handlers, together with a host object
 * and a view model stored at construction. The route number picks the handler, the stored objects
 * are cast to its parameter types, and the value is cast to the matching UI model class. Most
 * routes take the screen first and its view model second, but routes 9, 15, 16, 17 and 28 take
 * them the other way round, so callers must fill target and viewModel in the order each route
 * expects. A wrong pairing shows up only as a ClassCastException when a value arrives.
 */
package com.talbefen.messaging.ui.edit;

import androidx.lifecycle.Observer;

import com.talbefen.messaging.viewmodel.MessagingViewModel;
import com.cydario.login.ui.activity.SendCodeActivity;
import com.cydario.login.ui.viewmodule.SignViewModel;
import com.cydario.main.ui.activity.find.GroupDetailActivity;
import com.cydario.main.ui.activity.friend.NewFriendActivity;
import com.cydario.main.ui.activity.friend.PersonalInfoActivity;
import com.cydario.main.ui.activity.near.NearDetailActivity;
import com.cydario.main.ui.activity.near.NearInfoActivity;
import com.cydario.main.ui.activity.p2p.ManageEmoticonActivity;
import com.cydario.main.ui.activity.team.chat.SquareMessageActivity;
import com.cydario.main.ui.activity.team.ghose.AutoBlackActivity;
import com.cydario.main.ui.activity.team.ghose.EditBlackListActivity;
import com.cydario.main.ui.activity.team.ghose.EditDigitalActivity;
import com.cydario.main.ui.activity.team.ghose.EditGroupHoseActivity;
import com.cydario.main.ui.activity.team.ghose.EditGroupTextActivity;
import com.cydario.main.ui.activity.team.ghose.EditGroupWelActivity;
import com.cydario.main.ui.activity.team.ghose.EditJoinVerifyActivity;
import com.cydario.main.ui.activity.team.ghose.EditMemberActiveActivity;
import com.cydario.main.ui.activity.watch.WatchChatRecordActivity;
import com.cydario.main.ui.fragment.MineFragment;
import com.cydario.main.ui.fragment.find.CircleFragment;
import com.cydario.main.ui.fragment.find.StrangerFragment;
import com.cydario.main.ui.viewmodel.EditGroupHoseViewModel;
import com.cydario.main.ui.viewmodel.FindDetailViewModel;
import com.cydario.main.ui.viewmodel.ManageEmoticonViewModel;
import com.cydario.main.ui.viewmodel.MineViewModel;
import com.cydario.main.ui.viewmodel.UserInfoViewModel;
import com.cydario.main.ui.viewmodel.chat.MessageViewModel;
import com.cydario.main.ui.viewmodel.main.FindViewModel;
import com.cydario.main.ui.viewmodel.near.NearbyViewModel;
import com.cydario.me.ui.activity.aty.IntegralLotteryActivity;
import com.cydario.me.ui.activity.aty.MyObiActivity;
import com.cydario.me.ui.activity.coupon.CouponListActivity;
import com.cydario.me.ui.activity.coupon.fragment.CouponFragment;
import com.cydario.me.ui.activity.coupon.fragment.SelectCouponFragment;
import com.cydario.me.ui.activity.invite.InviteRecordActivity;
import com.cydario.me.ui.activity.level.ExpDetailActivity;
import com.cydario.me.ui.activity.setting.groupset.GroupAssistantSetActivity;
import com.cydario.me.ui.activity.setting.groupset.GroupAssistantSetActivity2;
import com.cydario.me.ui.viewmodule.CouponViewModel;
import com.cydario.me.ui.viewmodule.ExpDetailViewModel;
import com.cydario.me.ui.viewmodule.IntegralViewModel;
import com.cydario.me.ui.viewmodule.InviteViewModel;
import com.cydario.me.ui.viewmodule.NotificationSetViewModel;

/**
 * Raw Observer, so the compiler checks none of the casts below; a null emission passes every cast
 * and reaches the handler as null.
 */
public final class ViewModelUiObserver implements Observer {
    /**
     * 0 to 28 select explicit cases; any other value, negatives included, goes to the
     * GroupAssistantSetActivity2 handler in default.
     */
    public final int routeId;

    /**
     * Typed Object so it can hold either role; route 18 needs a MineFragment here, while route 17
     * needs a MessageViewModel.
     */
    public final Object target;

    /**
     * Counterpart of target: route 18 expects a MineViewModel here, route 17 a
     * WatchChatRecordActivity.
     */
    public final Object viewModel;


    /**
     * Unlike ItemClickRouter and the MineMessaging listeners, the route number comes first;
     * nothing is validated, so a bad triple fails only on the first emission.
     */
    public ViewModelUiObserver(int routeId, Object target, Object viewModel) {
        this.routeId = routeId;
        this.target = target;
        this.viewModel = viewModel;
    }

    /**
     * Each case returns right after its handler, so exactly one runs per emission; the value is
     * cast to the UI model nested in that route's view model class, e.g. routes 3 and 4 both
     * expect UserInfoViewModel.FriendUiModel alongside a UserInfoViewModel.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.routeId) {
            case 0:
                // SendMessagingActivity is the only handler class here that sits in this same
                // package and so needs no import.
                SendMessagingActivity.onUiStateChanged((SendMessagingActivity)this.target, (MessagingViewModel)this.viewModel, (MessagingViewModel.MessagingUiModel) obj);
                return;
            case 1:
                SendCodeActivity.handleUiModel((SendCodeActivity)this.target, (SignViewModel)this.viewModel, (SignViewModel.UserUiModel) obj);
                return;
            case 2:
                GroupDetailActivity.handleUiModel((GroupDetailActivity)this.target, (FindDetailViewModel)this.viewModel, (FindDetailViewModel.FriendUiModel) obj);
                return;
            case 3:
                NewFriendActivity.handleFriendUiModel((NewFriendActivity)this.target, (UserInfoViewModel)this.viewModel, (UserInfoViewModel.FriendUiModel) obj);
                return;
            case 4:
                PersonalInfoActivity.onFriendUiModelChanged((PersonalInfoActivity)this.target, (UserInfoViewModel)this.viewModel, (UserInfoViewModel.FriendUiModel) obj);
                return;
            case 5:
                NearDetailActivity.handleNearbyUiModel((NearDetailActivity)this.target, (NearbyViewModel)this.viewModel, (NearbyViewModel.NearbyUiModel) obj);
                return;
            case 6:
                NearInfoActivity.onUiStateChanged((NearInfoActivity)this.target, (NearbyViewModel)this.viewModel, (NearbyViewModel.NearbyUiModel) obj);
                return;
            case 7:
                ManageEmoticonActivity.onUiStateChanged((ManageEmoticonActivity)this.target, (ManageEmoticonViewModel)this.viewModel, (ManageEmoticonViewModel.UiModel) obj);
                return;
            case 8:
                SquareMessageActivity.onUiStateChanged((SquareMessageActivity)this.target, (MessageViewModel)this.viewModel, (MessageViewModel.MessageUiModel) obj);
                return;
            case 9:
                // Route 9 uses fully qualified names and swapped roles: target must be an
                // EditGroupHoseViewModel and viewModel an AutoBlackActivity.
                AutoBlackActivity.onTeamSettingUiState((com.cydario.main.ui.viewmodel.EditGroupHoseViewModel)this.target, (com.cydario.main.ui.activity.team.ghose.AutoBlackActivity)this.viewModel, (com.cydario.main.ui.viewmodel.EditGroupHoseViewModel.TeamSettingUiModel) obj);
                return;
            case 10:
                // Routes 10 through 16 all share EditGroupHoseViewModel and its
                // TeamSettingUiModel; only the host class and the argument order differ.
                EditBlackListActivity.onTeamSettingState((com.cydario.main.ui.activity.team.ghose.EditBlackListActivity)this.target, (EditGroupHoseViewModel)this.viewModel, (EditGroupHoseViewModel.TeamSettingUiModel) obj);
                return;
            case 11:
                EditDigitalActivity.handleSettingState((com.cydario.main.ui.activity.team.ghose.EditDigitalActivity)this.target, (EditGroupHoseViewModel)this.viewModel, (EditGroupHoseViewModel.TeamSettingUiModel) obj);
                return;
            case 12:
                EditGroupHoseActivity.onTeamSettingUiChanged((com.cydario.main.ui.activity.team.ghose.EditGroupHoseActivity)this.target, (EditGroupHoseViewModel)this.viewModel, (EditGroupHoseViewModel.TeamSettingUiModel) obj);
                return;
            case 13:
                EditGroupTextActivity.onTeamSettingChanged((com.cydario.main.ui.activity.team.ghose.EditGroupTextActivity)this.target, (EditGroupHoseViewModel)this.viewModel, (EditGroupHoseViewModel.TeamSettingUiModel) obj);
                return;
            case 14:
                EditGroupWelActivity.handleUiState((com.cydario.main.ui.activity.team.ghose.EditGroupWelActivity)this.target, (EditGroupHoseViewModel)this.viewModel, (EditGroupHoseViewModel.TeamSettingUiModel) obj);
                return;
            case 15:
                // Routes 15 and 16 take the view model in target and the activity in viewModel,
                // matching route 9 and not their neighbours 10 to 14.
                EditJoinVerifyActivity.handleTeamSettingUiModel((EditGroupHoseViewModel) this.target, (EditJoinVerifyActivity) this.viewModel, (EditGroupHoseViewModel.TeamSettingUiModel) obj);
                return;
            case 16:
                EditMemberActiveActivity.handleTeamSettingUiModel((EditGroupHoseViewModel) this.target, (EditMemberActiveActivity) this.viewModel, (EditGroupHoseViewModel.TeamSettingUiModel) obj);
                return;
            case 17:
                // Route 17 expects MessageViewModel.MessageUiModel, the same model type as route
                // 8, but with target holding the MessageViewModel and viewModel the
                // WatchChatRecordActivity.
                WatchChatRecordActivity.onUserStatusChanged((MessageViewModel)this.target, (WatchChatRecordActivity)this.viewModel, (MessageViewModel.MessageUiModel) obj);
                return;
            case 18:
                // Routes 18 to 27 return to the usual order, screen first and view model second.
                MineFragment.onUiStateChanged((MineFragment)this.target, (MineViewModel)this.viewModel, (MineViewModel.UserUiModel) obj);
                return;
            case 19:
                // Routes 19 and 20 share FindViewModel and FindUiModel, so the same kind of view
                // model feeds CircleFragment and StrangerFragment through separate observers.
                CircleFragment.handleUiState((CircleFragment)this.target, (FindViewModel)this.viewModel, (FindViewModel.FindUiModel) obj);
                return;
            case 20:
                StrangerFragment.onUiStateChanged((StrangerFragment)this.target, (FindViewModel)this.viewModel, (FindViewModel.FindUiModel) obj);
                return;
            case 21:
                IntegralLotteryActivity.handleIntegralUiModel((IntegralLotteryActivity)this.target, (IntegralViewModel)this.viewModel, (IntegralViewModel.IntegralUiModel) obj);
                return;
            case 22:
                // Routes 22 and 26 both use InviteViewModel.UserUiModel, for MyObiActivity and
                // InviteRecordActivity respectively.
                MyObiActivity.onUiStateChanged((MyObiActivity)this.target, (InviteViewModel)this.viewModel, (InviteViewModel.UserUiModel) obj);
                return;
            case 23:
                // Routes 23 to 25 all use CouponViewModel.UserUiModel, across one activity and two
                // fragments.
                CouponListActivity.onUserUiModelChanged((CouponListActivity)this.target, (CouponViewModel)this.viewModel, (CouponViewModel.UserUiModel) obj);
                return;
            case 24:
                CouponFragment.handleUserUiModel((CouponFragment)this.target, (CouponViewModel)this.viewModel, (CouponViewModel.UserUiModel) obj);
                return;
            case 25:
                SelectCouponFragment.handleUserUiModel((SelectCouponFragment)this.target, (CouponViewModel)this.viewModel, (CouponViewModel.UserUiModel) obj);
                return;
            case 26:
                InviteRecordActivity.handleUserUiModel((InviteRecordActivity)this.target, (InviteViewModel)this.viewModel, (InviteViewModel.UserUiModel) obj);
                return;
            case 27:
                ExpDetailActivity.onUserLevelUiChanged((ExpDetailActivity)this.target, (ExpDetailViewModel)this.viewModel, (ExpDetailViewModel.UserLevelUiModel) obj);
                return;
            case 28:
                // Route 28 swaps roles again: target is a NotificationSetViewModel and viewModel a
                // GroupAssistantSetActivity. The default route uses the same model types in the
                // usual order.
                GroupAssistantSetActivity.onUiStateChanged((NotificationSetViewModel)this.target, (GroupAssistantSetActivity)this.viewModel, (NotificationSetViewModel.UserUiModel) obj);
                return;
            // Besides GroupAssistantSetActivity2, this branch receives every id outside 0 to 28,
            // so such an id only works if the stored objects happen to be of these two types.
            default:
                GroupAssistantSetActivity2.handleUiState((GroupAssistantSetActivity2)this.target, (NotificationSetViewModel)this.viewModel, (NotificationSetViewModel.UserUiModel) obj);
        }
    }
}
