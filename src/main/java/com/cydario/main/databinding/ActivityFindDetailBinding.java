package com.cydario.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cydario.commonlib.widget.label.LabelsView;
import com.cydario.main.ui.viewmodel.FindDetailViewModel;

public abstract class ActivityFindDetailBinding extends ViewDataBinding {

    @Bindable
    public FindDetailViewModel mViewModel;
    @NonNull
    public final LinearLayout avatarLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout addressText;
    @NonNull
    public final AppBarLayout nameText;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView signText;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. The collapsing
     * toolbar, labels view, list and scroll view are accepted here but not stored.
     */
    public ActivityFindDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout avatarLayout,
        CollapsingToolbarLayout collapsingToolbarLayout, ImageView avatarImage,
        LinearLayout addressText, AppBarLayout nameText, CoordinatorLayout coordinator,
        LabelsView labelsView, RecyclerView rvList, NestedScrollView scroll, Toolbar toolbar,
        TextView titleText, TextView subtitleText, TextView labelText, TextView signText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarLayout = avatarLayout;
        this.avatarImage = avatarImage;
        this.addressText = addressText;
        this.nameText = nameText;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.signText = signText;
    }

    /**
     * Implemented by the generated subclass, which stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable FindDetailViewModel viewModel);
}
