package com.cydario.me.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.commonlib.widget.ApngImage;
import com.cydario.commonlib.widget.user.NameStyleTextView;
import com.cydario.me.R;
import com.cydario.me.ui.viewmodule.VipViewModel;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Base of the black-card VIP centre's data binding (me_activity_vip_black_center_layout). The Impl
 * passes the bound views in its super call's order (slots 47, 48, 51, 55, 57, 56, 1, 60, 7, 49, 4,
 * 65, 2, 54, 64, 39, 61, 63, 6, 59, 41, 42, 37, 62, 52, 3, 5). Views with ids keep the names the
 * screen reads (the layout's note: ivHead = ivHeader, tvNickColor = tvColorName, tvNickName =
 * tvUserName, tvPrivacy = the agreement box at slot 42); the other tagged slots are named by the
 * Impl's uses, matched by view type (backButton 1, vipUpgradeLayout 2, memberCardView 3,
 * buyRecordsView 4, stealthView 5, upgradeTextView 6, progressBar 7, openTextView 37,
 * vipUpgradeText 39, vipShowView 41). llAccount (accountLayout) and the screen's own views
 * (tvUpgradeTip, tvGive, ivBlackLogo, ivBlackV9) are looked up from the root.
 */
public abstract class MeActivityVipBlackCenterLayoutBinding extends ViewDataBinding {
    public final ApngImage ivBanner;
    public final SVGAImageView ivGuoqi;
    public final HeadImageView ivHead;
    public final ImageView ivLiangDef;
    public final ImageView ivSvipDef;
    public final ImageView ivVipDef;
    public final LinearLayout backButton;
    public final RecyclerView mLevelRcv;
    public final ProgressBar progressBar;
    public final SVGAImageView mSVGAImageView;
    public final LinearLayout buyRecordsView;
    public final RecyclerView privilegeRv;
    public final FrameLayout vipUpgradeLayout;
    public final NameStyleTextView tvAccount;
    public final TextView tvNickColor;
    public final TextView vipUpgradeText;
    public final TextView tvExpireTime;
    public final TextView tvGiveLabel;
    public final TextView upgradeTextView;
    public final TextView tvLevel;
    public final TextView vipShowView;
    public final AppCompatCheckBox tvPrivacy;
    public final TextView openTextView;
    public final TextView tvTime;
    public final TextView tvNickName;
    public final RelativeLayout memberCardView;
    public final LinearLayout stealthView;
    public final TextView tvUpgradeTip;
    public final TextView tvGive;
    public final ImageView ivBlackLogo;
    public final ImageView ivBlackV9;
    public final LinearLayout llAccount;

    @Bindable
    public VipViewModel mViewModel;

    public MeActivityVipBlackCenterLayoutBinding(Object _bindingComponent, View _root,
            ApngImage ivBanner,
            SVGAImageView ivGuoqi,
            HeadImageView ivHead,
            ImageView ivLiangDef,
            ImageView ivSvipDef,
            ImageView ivVipDef,
            LinearLayout backButton,
            RecyclerView mLevelRcv,
            ProgressBar progressBar,
            SVGAImageView mSVGAImageView,
            LinearLayout buyRecordsView,
            RecyclerView privilegeRv,
            FrameLayout vipUpgradeLayout,
            NameStyleTextView tvAccount,
            TextView tvNickColor,
            TextView vipUpgradeText,
            TextView tvExpireTime,
            TextView tvGiveLabel,
            TextView upgradeTextView,
            TextView tvLevel,
            TextView vipShowView,
            AppCompatCheckBox tvPrivacy,
            TextView openTextView,
            TextView tvTime,
            TextView tvNickName,
            RelativeLayout memberCardView,
            LinearLayout stealthView) {
        // 17 observed LiveData fields of VipViewModel (the Impl's registrations 0 to 16)
        super(_bindingComponent, _root, 17);
        this.ivBanner = ivBanner;
        this.ivGuoqi = ivGuoqi;
        this.ivHead = ivHead;
        this.ivLiangDef = ivLiangDef;
        this.ivSvipDef = ivSvipDef;
        this.ivVipDef = ivVipDef;
        this.backButton = backButton;
        this.mLevelRcv = mLevelRcv;
        this.progressBar = progressBar;
        this.mSVGAImageView = mSVGAImageView;
        this.buyRecordsView = buyRecordsView;
        this.privilegeRv = privilegeRv;
        this.vipUpgradeLayout = vipUpgradeLayout;
        this.tvAccount = tvAccount;
        this.tvNickColor = tvNickColor;
        this.vipUpgradeText = vipUpgradeText;
        this.tvExpireTime = tvExpireTime;
        this.tvGiveLabel = tvGiveLabel;
        this.upgradeTextView = upgradeTextView;
        this.tvLevel = tvLevel;
        this.vipShowView = vipShowView;
        this.tvPrivacy = tvPrivacy;
        this.openTextView = openTextView;
        this.tvTime = tvTime;
        this.tvNickName = tvNickName;
        this.memberCardView = memberCardView;
        this.stealthView = stealthView;
        this.tvUpgradeTip = _root.findViewById(R.id.tvUpgradeTip);
        this.tvGive = _root.findViewById(R.id.tvGive);
        this.ivBlackLogo = _root.findViewById(R.id.ivBlackLogo);
        this.ivBlackV9 = _root.findViewById(R.id.ivBlackV9);
        this.llAccount = _root.findViewById(R.id.accountLayout);
    }

    public abstract void setViewModel(@Nullable VipViewModel viewModel);

    @Nullable
    public VipViewModel getViewModel() {
        return mViewModel;
    }

    /** The screen sets the view model as its "model". */
    public void setModel(@Nullable VipViewModel model) {
        setViewModel(model);
    }

    @Nullable
    public VipViewModel getModel() {
        return mViewModel;
    }
}
