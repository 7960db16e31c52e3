package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cydario.commonlib.tri.loader.HioImageView;
import com.cydario.commonlib.widget.label.LabelsView;
import com.cydario.commonlib.widget.user.NameStyleTextView;
import com.cydario.main.ui.viewmodel.FindDetailViewModel;

/**
 * Data binding of activity_find_group_detail.xml (a group's card): the generated subclass binds
 * the view model's account, title visibility and buttons (eight observed fields).
 */
public abstract class ActivityFindGroupDetailBinding extends ViewDataBinding {

    @Bindable
    protected FindDetailViewModel mViewModel;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final HioImageView imageView;
    @NonNull
    public final AppBarLayout mAppBarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final LabelsView mLabelsView;
    @NonNull
    public final Toolbar mToolbar;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvLableNot;
    @NonNull
    public final NameStyleTextView tvNickname1;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvNumber;

    protected ActivityFindGroupDetailBinding(Object _bindingComponent, View _root,
        LinearLayout bottomLayout, HioImageView imageView, AppBarLayout mAppBarLayout,
        CoordinatorLayout coordinatorLayout, LabelsView mLabelsView, Toolbar mToolbar,
        TextView tvAccount, TextView tvLableNot, NameStyleTextView tvNickname1, TextView tvTitle,
        TextView tvNumber) {
        super(_bindingComponent, _root, 8);
        this.bottomLayout = bottomLayout;
        this.imageView = imageView;
        this.mAppBarLayout = mAppBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.mLabelsView = mLabelsView;
        this.mToolbar = mToolbar;
        this.tvAccount = tvAccount;
        this.tvLableNot = tvLableNot;
        this.tvNickname1 = tvNickname1;
        this.tvTitle = tvTitle;
        this.tvNumber = tvNumber;
    }

    public abstract void setViewModel(@Nullable FindDetailViewModel viewModel);

    @Nullable
    public FindDetailViewModel getViewModel() {
        return mViewModel;
    }
}
