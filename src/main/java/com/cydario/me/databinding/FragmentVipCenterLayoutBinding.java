package com.cydario.me.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.commonlib.widget.user.NameStyleTextView;
import com.cydario.me.ui.viewmodule.VipViewModel;

/**
 * Base for the VIP centre binding (fragment_vip_center_layout.xml): the views the Impl hands over, in the
 * order its constructor passes them, and the view model it binds.
 */
public abstract class FragmentVipCenterLayoutBinding extends ViewDataBinding {
    public final ImageView ivGuoqi;
    public final HeadImageView ivHeader;
    public final ImageView ivLiangDef;
    public final ImageView ivSvipDef;
    public final ImageView ivVipDef;
    public final LinearLayout topLayout;
    public final RecyclerView mLevelRcv;
    public final ProgressBar vipProgressBar;
    public final LinearLayout noVipLayout;
    public final RecyclerView privilegeRv;
    public final FrameLayout topFrame;
    public final NameStyleTextView tvAccount;
    public final TextView tvColorName;
    public final TextView optionText;
    public final TextView tvExpireTime;
    public final TextView upgradeTextView;
    public final TextView tvLevel;
    public final TextView openTextView;
    public final TextView blackButton;
    public final AppCompatCheckBox agreementCheckBox;
    public final TextView svipTextView;
    public final TextView tvTime;
    public final TextView tvUserName;
    public final LinearLayout vipLayout;
    public final RecyclerView noVipList;
    public final LinearLayout entryLayout;
    protected VipViewModel mViewModel;

    protected FragmentVipCenterLayoutBinding(Object component, View root, ImageView ivGuoqi, HeadImageView ivHeader,
            ImageView ivLiangDef, ImageView ivSvipDef, ImageView ivVipDef, LinearLayout topLayout, RecyclerView mLevelRcv,
            ProgressBar vipProgressBar, LinearLayout noVipLayout, RecyclerView privilegeRv, FrameLayout topFrame,
            NameStyleTextView tvAccount, TextView tvColorName, TextView optionText, TextView tvExpireTime,
            TextView upgradeTextView, TextView tvLevel, TextView openTextView, TextView blackButton,
            AppCompatCheckBox agreementCheckBox, TextView svipTextView, TextView tvTime, TextView tvUserName,
            LinearLayout vipLayout, RecyclerView noVipList, LinearLayout entryLayout) {
        // 17 observed LiveData fields, the Impl's dirty bits 0 to 16.
        super(component, root, 17);
        this.ivGuoqi = ivGuoqi;
        this.ivHeader = ivHeader;
        this.ivLiangDef = ivLiangDef;
        this.ivSvipDef = ivSvipDef;
        this.ivVipDef = ivVipDef;
        this.topLayout = topLayout;
        this.mLevelRcv = mLevelRcv;
        this.vipProgressBar = vipProgressBar;
        this.noVipLayout = noVipLayout;
        this.privilegeRv = privilegeRv;
        this.topFrame = topFrame;
        this.tvAccount = tvAccount;
        this.tvColorName = tvColorName;
        this.optionText = optionText;
        this.tvExpireTime = tvExpireTime;
        this.upgradeTextView = upgradeTextView;
        this.tvLevel = tvLevel;
        this.openTextView = openTextView;
        this.blackButton = blackButton;
        this.agreementCheckBox = agreementCheckBox;
        this.svipTextView = svipTextView;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
        this.vipLayout = vipLayout;
        this.noVipList = noVipList;
        this.entryLayout = entryLayout;
    }

    public VipViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(VipViewModel viewModel);
}
