/*
 * Implements eight callback interfaces in one class, so a single small object built from a target
 * and a type code can stand in for many one-method listeners. Each callback casts the stored
 * target to the class its branch expects and calls a static method on it, spread over activities,
 * dialogs, popups, a fragment and view models. Some callbacks ignore the type and always use one
 * target class. The rest switch on it, with a default branch catching every unlisted code. A type
 * value therefore only makes sense together with the callback the instance is registered for.
 */
package com.cydario.main.ui.activity.trends;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.stx.xhb.androidx.XBanner;
import com.cydario.main.ui.view.AitSelfPopup;
import com.cydario.main.ui.view.ImportantPopup;
import com.cydario.main.ui.viewmodel.near.NearbyViewModel;
import com.cydario.me.ui.activity.aty.MyIntegralActivity;
import com.cydario.me.ui.activity.aty.MyPrizeActivity;
import com.cydario.me.ui.activity.bubble.BubbleStoreActivity;
import com.cydario.me.ui.activity.collect.CollectActivity;
import com.cydario.me.ui.activity.coupon.CouponCenterActivity;
import com.cydario.me.ui.activity.coupon.CouponListActivity;
import com.cydario.me.ui.activity.coupon.ExchangeCouponDetailActivity;
import com.cydario.me.ui.activity.coupon.SelectBlessingBagActivity;
import com.cydario.me.ui.activity.coupon.SelectCouponActivity;
import com.cydario.me.ui.activity.coupon.fragment.CouponFragment;
import com.cydario.me.ui.activity.coupon.ghouse.OpenGroupHoseDialog;
import com.cydario.me.ui.activity.welcome.MineWelcomeActivity;
import com.cydario.me.ui.viewmodule.ExpDetailViewModel;
import com.cydario.me.ui.viewmodule.InviteViewModel;
import com.cydario.me.ui.viewmodule.UserInfoViewModel;
import com.cydario.me.view.RenewalVipDialog;

import f8.l_2;
import f8.o;

import widget.picker.f_2;

/**
 * The only state is the two final fields, which are set once in the constructor and read by every
 * callback.
 */
public final class TrendsCallbackDispatcher implements s8.b_2, ActivityResultCallback, l_2, f_2, TabLayoutMediator.TabConfigurationStrategy, NestedScrollView.OnScrollChangeListener, r7.c_2, n2.f_2 {
    public final int type;
    public final Object target;

    public TrendsCallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The type is ignored here: every long click goes to MineWelcomeActivity, so the target must
     * be one for this callback.
     */
    @Override // n2.f_2
    public boolean a(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        return MineWelcomeActivity.onWelcomeItemLongClick((MineWelcomeActivity) this.target, baseQuickAdapter, view, i);
    }

    @Override // f8.l_2
    public void c(o item, int i) {
        switch (this.type) {
            case 3:
                AitSelfPopup.onItemMenuClick((AitSelfPopup) this.target, item, i);
                return;
            // Type 3 goes to AitSelfPopup, and any other code goes to ImportantPopup.
            default:
                ImportantPopup.onItemMenuClick((ImportantPopup) this.target, item, i);
                return;
        }
    }

    @Override // r7.c_2
    public final void d(XBanner xBanner, Object obj, View view, int i) {
        switch (this.type) {
            case 16:
                OpenGroupHoseDialog.bindPrivilegeBanner((OpenGroupHoseDialog) this.target, xBanner, obj, view, i);
                return;
            // Only type 16 selects OpenGroupHoseDialog, and all other codes cast the target to
            // RenewalVipDialog.
            default:
                RenewalVipDialog.onBannerItemClick((RenewalVipDialog) this.target, xBanner, obj, view, i);
                return;
        }
    }

    /**
     * The string is forwarded untouched to one of six targets. For example, type 12 with an
     * ExchangeCouponDetailActivity target calls selectTimeCallback. The same instance would hit
     * the default SelectCouponActivity cast in onConfigureTab and throw.
     */
    @Override // r8.f_2
    public final void g(String str) {
        switch (this.type) {
            case 5:
                NearbyViewModel.onBirthdaySelected((NearbyViewModel) this.target, str);
                return;
            case 12:
                ExchangeCouponDetailActivity.selectTimeCallback((ExchangeCouponDetailActivity) this.target, str);
                return;
            case 15:
                CouponFragment.onSelectTimeChanged((CouponFragment) this.target, str);
                return;
            case 18:
                ExpDetailViewModel.onSelectTime((ExpDetailViewModel) this.target, str);
                return;
            case 19:
                InviteViewModel.updateSelectTime((InviteViewModel) this.target, str);
                return;
            // Codes without a case, such as 0 or 20, land on UserInfoViewModel.
            default:
                UserInfoViewModel.onBirthdaySelected((UserInfoViewModel) this.target, str);
                return;
        }
    }

    /**
     * Type 0 asks FriendsTrendsActivity and every other code asks SelfTrendsActivity. The boolean
     * from checkReady is returned directly.
     */
    @Override // s8.b_2
    public final boolean isReady() {
        switch (this.type) {
            case 0:
                return FriendsTrendsActivity.checkReady((FriendsTrendsActivity) this.target);
            default:
                return SelfTrendsActivity.checkReady((SelfTrendsActivity) this.target);
        }
    }

    /**
     * The type is ignored, and the target is always cast to SettingTrendsActivity, with the result
     * passed on as an ActivityResult.
     */
    @Override
    public final void onActivityResult(Object obj) {
        SettingTrendsActivity.handleResult((SettingTrendsActivity) this.target, (ActivityResult) obj);
    }

    /**
     * The tab and index are passed through unchanged. Types 6, 7, 8, 9, 11 and 13 have their own
     * targets, while 10, 14 or any other code falls to SelectCouponActivity.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        switch (this.type) {
            case 6:
                MyIntegralActivity.configureTab((MyIntegralActivity) this.target, tab, i);
                return;
            case 7:
                MyPrizeActivity.setTabTitle((MyPrizeActivity) this.target, tab, i);
                return;
            case 8:
                BubbleStoreActivity.configureTab((BubbleStoreActivity) this.target, tab, i);
                return;
            case 9:
                CollectActivity.configureTab((CollectActivity) this.target, tab, i);
                return;
            case 11:
                CouponListActivity.setTabTitle((CouponListActivity) this.target, tab, i);
                return;
            case 13:
                SelectBlessingBagActivity.applyTabTitle((SelectBlessingBagActivity) this.target, tab, i);
                return;
            default:
                SelectCouponActivity.setTabTitle((SelectCouponActivity) this.target, tab, i);
                return;
        }
    }

    /**
     * The type is ignored. The four offsets go to CouponCenterActivity in the order received:
     * current x and y first, then old x and y.
     */
    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        CouponCenterActivity.forwardScrollChange((CouponCenterActivity) this.target, nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
