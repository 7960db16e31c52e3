package com.cydario.me.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.commonlib.widget.user.NameStyleTextView;
import com.cydario.me.R;
import com.cydario.me.ui.viewmodule.VipViewModel;

/**
 * Base of the VIP centre fragment's data binding (fragment_vip_center_layout). The Impl passes the
 * bound views in its super call's order (slots 48, 49, 53, 55, 54, 1, 58, 7, 4, 62, 2, 52, 61, 37,
 * 59, 6, 57, 41, 42, 43, 35, 60, 50, 3, 39, 5); the tagged slots are named by the Impl's uses (the
 * order of its click setters puts topLayout at slot 1, noVipLayout 4, topFrame 2, optionText 37,
 * openTextView 41, blackButton 42, svipTextView 35, entryLayout 5 inside noVipLayout; vipLayout 3,
 * upgradeTextView 6, progress 7, noVipList 39, agreementCheckBox 43). The views the screen reads by
 * their own ids (ids, ivHead, tvLhqx, layoutBlackMember, svip2, tvDueLabel, openVip) are looked up
 * from the root.
 */
public abstract class FragmentVipCenterLayoutBinding extends ViewDataBinding {
    public final ImageView ivGuoqi;
    public final HeadImageView ivHeader;
    public final ImageView ivLiangDef;
    public final ImageView ivSvipDef;
    public final ImageView ivVipDef;
    public final LinearLayout topLayout;
    public final RecyclerView mLevelRcv;
    public final ProgressBar progress;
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
    public final TextView ids;
    public final HeadImageView ivHead;
    public final TextView tvLhqx;
    public final LinearLayout layoutBlackMember;
    public final TextView svip2;
    public final TextView tvDueLabel;
    public final TextView openVip;

    @Bindable
    public VipViewModel mViewModel;

    public FragmentVipCenterLayoutBinding(Object _bindingComponent, View _root,
            ImageView ivGuoqi,
            HeadImageView ivHeader,
            ImageView ivLiangDef,
            ImageView ivSvipDef,
            ImageView ivVipDef,
            LinearLayout topLayout,
            RecyclerView mLevelRcv,
            ProgressBar progress,
            LinearLayout noVipLayout,
            RecyclerView privilegeRv,
            FrameLayout topFrame,
            NameStyleTextView tvAccount,
            TextView tvColorName,
            TextView optionText,
            TextView tvExpireTime,
            TextView upgradeTextView,
            TextView tvLevel,
            TextView openTextView,
            TextView blackButton,
            AppCompatCheckBox agreementCheckBox,
            TextView svipTextView,
            TextView tvTime,
            TextView tvUserName,
            LinearLayout vipLayout,
            RecyclerView noVipList,
            LinearLayout entryLayout) {
        // 17 observed LiveData fields of VipViewModel (the Impl's dirty bits 0 to 16)
        super(_bindingComponent, _root, 17);
        this.ivGuoqi = ivGuoqi;
        this.ivHeader = ivHeader;
        this.ivLiangDef = ivLiangDef;
        this.ivSvipDef = ivSvipDef;
        this.ivVipDef = ivVipDef;
        this.topLayout = topLayout;
        this.mLevelRcv = mLevelRcv;
        this.progress = progress;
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
        this.ids = _root.findViewById(R.id.ids);
        this.ivHead = _root.findViewById(R.id.ivHead);
        this.tvLhqx = _root.findViewById(R.id.tvLhqx);
        this.layoutBlackMember = _root.findViewById(R.id.layoutBlackMember);
        this.svip2 = _root.findViewById(R.id.svip2);
        this.tvDueLabel = _root.findViewById(R.id.tvDueLabel);
        this.openVip = _root.findViewById(R.id.openVip);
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
