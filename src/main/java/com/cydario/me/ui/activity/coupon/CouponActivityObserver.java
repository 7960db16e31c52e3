/*
 * One shared LiveData observer for thirty screens across the coupon, invite, privacy, health and
 * VIP areas. It holds the screen as an untyped target, and the selector picks both the class that
 * the target is cast to and the type that the value is cast to. The pairing of target, selector
 * and observed type is not checked at construction. A wrong pairing surfaces as a
 * ClassCastException on the first onChanged call, raised by the target or the value cast.
 */
package com.cydario.me.ui.activity.coupon;

import androidx.lifecycle.Observer;

import com.cydario.me.ui.activity.coupon.fragment.CouponFragment;
import com.cydario.me.ui.activity.coupon.fragment.CouponRecordFragment;
import com.cydario.me.ui.activity.invite.ExpFragment;
import com.cydario.me.ui.activity.invite.InviteFriendActivity;
import com.cydario.me.ui.activity.invite.InviteRecordActivity;
import com.cydario.me.ui.activity.setting.headlth.HealthActivity;
import com.cydario.me.ui.activity.setting.privacy.AddMyVaildWayActivity;
import com.cydario.me.ui.activity.setting.privacy.AddMyWayActivity;
import com.cydario.me.ui.activity.setting.privacy.BlacklistActivity;
import com.cydario.me.ui.activity.setting.privacy.JoinGroupActivity;
import com.cydario.me.ui.activity.setting.privacy.PrivacySettingActivity;
import com.cydario.me.ui.activity.setting.privacy.StealthListActivity;
import com.cydario.me.ui.activity.vip.ChangeAppLogoAct;
import com.cydario.me.ui.activity.vip.DismantlingSvipActivity;
import com.cydario.me.ui.activity.vip.OpenBlackActivity;
import com.cydario.me.ui.activity.vip.VipCenterActivity;
import com.cydario.me.ui.activity.vip.VipGradeAwardActivity;
import com.cydario.me.ui.viewmodule.CouponViewModel;
import com.cydario.me.ui.viewmodule.InviteViewModel;
import com.cydario.me.ui.viewmodule.PrivacySetViewModel;
import com.cydario.me.ui.viewmodule.VipViewModel;

public final class CouponActivityObserver implements Observer<Object> {
  // Chooses which screen's handler receives the value; the target is cast to match.
  public final int selector;

  /**
   * Declared as Object so that any of the screens can be held here; each case casts it to its own
   * screen class.
   */
  public final Object target;

  /**
   * Stores the pair as given. Passing, say, a CouponFragment with selector 0 is accepted here but
   * fails when a value arrives.
   */
  public CouponActivityObserver(Object target, int selector) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final void onChanged(Object value) {
    // Value types by selector: 0 to 12 and 26 expect CouponViewModel.UserUiModel; 13, 14 and 28
    // expect String; 15 and 16 expect InviteViewModel.UserUiModel; 17 expects CharSequence; 18
    // expects Integer; 19 to 25 expect PrivacySetViewModel.UserUiModel; 27 and the default expect
    // VipViewModel.VipUiModel.
    switch (selector) {
      case 0:
      BuyTaskCouponActivity.onUiStateChanged((BuyTaskCouponActivity) this.target, (CouponViewModel.UserUiModel) value
      );
      break;
      case 1:
      CommitAddressActivity.onUiStateChanged((CommitAddressActivity) this.target, (CouponViewModel.UserUiModel) value
      );
      break;
      case 2:
      CompositePhoneBillActivity.onUiStateChanged((CompositePhoneBillActivity) this.target, (CouponViewModel.UserUiModel) value
      );
      break;
      case 3:
      CompositeRecordActivity.handleUiState((CompositeRecordActivity) this.target, (CouponViewModel.UserUiModel) value
      );
      break;
      case 4:
      CompositeVipCouponActivity.onUiStateChanged((CompositeVipCouponActivity) this.target, (CouponViewModel.UserUiModel) value
      );
      break;
      case 5:
      CouponExtCoinActivity.handleUiState((CouponExtCoinActivity) this.target, (CouponViewModel.UserUiModel) value
      );
      break;
      case 6:
      CouponRecordDetailActivity.onUiStateChanged((CouponRecordDetailActivity) this.target, (CouponViewModel.UserUiModel) value
      );
      break;
      case 7:
      DismantlingExpActivity.handleUiState((DismantlingExpActivity) this.target, (CouponViewModel.UserUiModel) value
      );
      break;
      case 8:
      ExchangeDetailActivity.handleUiState((ExchangeDetailActivity) this.target, (CouponViewModel.UserUiModel) value
      );
      break;
      case 9:
      ExchangeGoodsActivity.observeUiState((ExchangeGoodsActivity) this.target, (CouponViewModel.UserUiModel) value
      );
      break;
      case 10:
      GoodsDetailActivity.handleUiState((GoodsDetailActivity) this.target, (CouponViewModel.UserUiModel) value
      );
      break;
      case 11:
      LiangExchangeActivity.handleUiState((LiangExchangeActivity) this.target, (CouponViewModel.UserUiModel) value
      );
      break;
      case 12:
      SelectBlessingBagActivity.updateUiModel((SelectBlessingBagActivity) this.target, (CouponViewModel.UserUiModel) value
      );
      break;
      case 13:
      // For example, selector 13 with a CouponFragment target and a String event calls
      // CouponFragment.onRefreshRequested with that string.
      CouponFragment.onRefreshRequested((CouponFragment) this.target, (String) value
      );
      break;
      case 14:
      CouponRecordFragment.refreshFromEvent((CouponRecordFragment) this.target, (String) value
      );
      break;
      case 15:
      ExpFragment.applyUserUiModel((ExpFragment) this.target, (InviteViewModel.UserUiModel) value
      );
      break;
      case 16:
      InviteFriendActivity.onUiStateChanged((InviteFriendActivity) this.target, (InviteViewModel.UserUiModel) value
      );
      break;
      case 17:
      // A CharSequence cast accepts a String or any other CharSequence implementation.
      InviteRecordActivity.onSelectTimeChanged((InviteRecordActivity) this.target, (CharSequence) value
      );
      break;
      case 18:
      HealthActivity.onTeenModeChanged((HealthActivity) this.target, (Integer) value
      );
      break;
      case 19:
      AddMyVaildWayActivity.handleUiState((AddMyVaildWayActivity) this.target, (PrivacySetViewModel.UserUiModel) value
      );
      break;
      case 20:
      AddMyWayActivity.handleUiState((AddMyWayActivity) this.target, (PrivacySetViewModel.UserUiModel) value
      );
      break;
      case 21:
      BlacklistActivity.handleUiState((BlacklistActivity) this.target, (PrivacySetViewModel.UserUiModel) value
      );
      break;
      case 22:
      JoinGroupActivity.handleUiState((JoinGroupActivity) this.target, (PrivacySetViewModel.UserUiModel) value
      );
      break;
      case 23:
      PrivacySettingActivity.onUiStateChanged((PrivacySettingActivity) this.target, (PrivacySetViewModel.UserUiModel) value
      );
      break;
      case 24:
      StealthListActivity.onUiStateChanged((StealthListActivity) this.target, (PrivacySetViewModel.UserUiModel) value
      );
      break;
      case 25:
      ChangeAppLogoAct.handleUiState((ChangeAppLogoAct) this.target, (PrivacySetViewModel.UserUiModel) value
      );
      break;
      case 26:
      // This case sits among the VIP screens but uses the coupon view model's UiModel, not the VIP
      // one.
      DismantlingSvipActivity.handleUiState((DismantlingSvipActivity) this.target, (CouponViewModel.UserUiModel) value
      );
      break;
      case 27:
      OpenBlackActivity.onVipUiStateChanged((OpenBlackActivity) this.target, (VipViewModel.VipUiModel) value
      );
      break;
      case 28:
      VipCenterActivity.onSvipBlackChanged((VipCenterActivity) this.target, (String) value
      );
      break;
      // Any selector outside 0 to 28, such as 29 or -1, lands here, so the target must then be a
      // VipGradeAwardActivity.
      default:
      VipGradeAwardActivity.onUiStateChanged((VipGradeAwardActivity) this.target, (VipViewModel.VipUiModel) value
      );
      break;
    }
  }
}
