package com.cydario.me.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.commonlib.widget.ApngImage;
import com.cydario.commonlib.widget.user.NameStyleTextView;
import com.cydario.me.ui.viewmodule.VipViewModel;

/**
 * Base for the black-diamond VIP centre binding (me_activity_vip_black_center_layout.xml): the views the
 * Impl hands over, in the order its constructor passes them, and the view model it binds.
 */
public abstract class MeActivityVipBlackCenterLayoutBinding extends ViewDataBinding {
    public final ApngImage ivBanner;
    public final SVGAImageView ivGuoqi;
    public final HeadImageView ivHeader;
    public final ImageView ivLiangDef;
    public final ImageView ivSvipDef;
    public final ImageView ivVipDef;
    public final LinearLayout backButton;
    public final RecyclerView mLevelRcv;
    public final ProgressBar progressBar;
    public final SVGAImageView mSVGAImageView;
    public final LinearLayout vipUpgradeLayout;
    public final RecyclerView privilegeRv;
    public final FrameLayout buyRecordsView;
    public final NameStyleTextView tvAccount;
    public final TextView tvColorName;
    public final TextView upgradeTextView;
    public final TextView tvExpireTime;
    public final TextView tvGiveLabel;
    public final TextView vipUpgradeText;
    public final TextView tvLevel;
    public final TextView openTextView;
    public final AppCompatCheckBox agreementSwitch;
    public final TextView stealthView;
    public final TextView tvTime;
    public final TextView tvUserName;
    public final RelativeLayout vipShowView;
    public final LinearLayout memberCardView;
    protected VipViewModel mViewModel;

    protected MeActivityVipBlackCenterLayoutBinding(Object component, View root, ApngImage ivBanner, SVGAImageView ivGuoqi,
            HeadImageView ivHeader, ImageView ivLiangDef, ImageView ivSvipDef, ImageView ivVipDef, LinearLayout backButton,
            RecyclerView mLevelRcv, ProgressBar progressBar, SVGAImageView mSVGAImageView, LinearLayout vipUpgradeLayout,
            RecyclerView privilegeRv, FrameLayout buyRecordsView, NameStyleTextView tvAccount, TextView tvColorName,
            TextView upgradeTextView, TextView tvExpireTime, TextView tvGiveLabel, TextView vipUpgradeText, TextView tvLevel,
            TextView openTextView, AppCompatCheckBox agreementSwitch, TextView stealthView, TextView tvTime,
            TextView tvUserName, RelativeLayout vipShowView, LinearLayout memberCardView) {
        // 17 observed LiveData fields, the Impl's registration ids 0 to 16.
        super(component, root, 17);
        this.ivBanner = ivBanner;
        this.ivGuoqi = ivGuoqi;
        this.ivHeader = ivHeader;
        this.ivLiangDef = ivLiangDef;
        this.ivSvipDef = ivSvipDef;
        this.ivVipDef = ivVipDef;
        this.backButton = backButton;
        this.mLevelRcv = mLevelRcv;
        this.progressBar = progressBar;
        this.mSVGAImageView = mSVGAImageView;
        this.vipUpgradeLayout = vipUpgradeLayout;
        this.privilegeRv = privilegeRv;
        this.buyRecordsView = buyRecordsView;
        this.tvAccount = tvAccount;
        this.tvColorName = tvColorName;
        this.upgradeTextView = upgradeTextView;
        this.tvExpireTime = tvExpireTime;
        this.tvGiveLabel = tvGiveLabel;
        this.vipUpgradeText = vipUpgradeText;
        this.tvLevel = tvLevel;
        this.openTextView = openTextView;
        this.agreementSwitch = agreementSwitch;
        this.stealthView = stealthView;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
        this.vipShowView = vipShowView;
        this.memberCardView = memberCardView;
    }

    public VipViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(VipViewModel viewModel);
}
