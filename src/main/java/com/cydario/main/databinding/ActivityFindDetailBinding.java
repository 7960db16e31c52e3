/*
 * Holds typed references to the views of a detail screen, including an app bar with toolbar, a
 * labels view, a level list and send-message and add-friend controls, plus the bindable view model
 * that drives them. A generated subclass passes each view to the protected constructor once and
 * implements setViewModel to store the model and refresh the bound views.
 */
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
    public final android.widget.LinearLayout llAddFriend;
    @NonNull
    public final com.cydario.commonlib.tri.loader.HioImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivSend;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final LabelsView mLabelsView;
    @NonNull
    public final RecyclerView mLevelRcv;
    @NonNull
    public final android.widget.LinearLayout llSendMsg;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAccount;
    /**
     * Typed as a CheckBox rather than a TextView, so changing the layout widget means changing
     * this type and the matching constructor parameter together.
     */
    @NonNull
    public final android.widget.CheckBox tvSex;
    @NonNull
    public final com.cydario.commonlib.widget.user.NameStyleTextView tvIconName;
    @NonNull
    public final TextView tvLableNot;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOnline;
    @NonNull
    public final TextView tvTitleName;
    @NonNull
    public final TextView tvSend;

    /**
     * The generated subclass passes the views in this order; it observes the view model's
     * LiveData (account, sex, level, online state, title and friend-button visibility).
     */
    protected ActivityFindDetailBinding(Object _bindingComponent, View _root,
        android.widget.LinearLayout llAddFriend,
        com.cydario.commonlib.tri.loader.HioImageView ivAvatar,
        android.widget.ImageView ivSend,
        AppBarLayout appBarLayout,
        CoordinatorLayout coordinatorLayout,
        LabelsView mLabelsView,
        RecyclerView mLevelRcv,
        android.widget.LinearLayout llSendMsg,
        Toolbar toolbar,
        TextView tvAccount,
        android.widget.CheckBox tvSex,
        com.cydario.commonlib.widget.user.NameStyleTextView tvIconName,
        TextView tvLableNot,
        TextView tvLevel,
        TextView tvName,
        TextView tvOnline,
        TextView tvTitleName,
        TextView tvSend) {
        // The third argument is the number of observable local fields the base class tracks for
        // change listeners. It must match the observables the generated subclass registers.
        super(_bindingComponent, _root, 10);
        // Assignments follow the parameter order, so any reordered parameter must be matched by
        // the generated caller.
        this.llAddFriend = llAddFriend;
        this.ivAvatar = ivAvatar;
        this.ivSend = ivSend;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.mLabelsView = mLabelsView;
        this.mLevelRcv = mLevelRcv;
        this.llSendMsg = llSendMsg;
        this.toolbar = toolbar;
        this.tvAccount = tvAccount;
        this.tvSex = tvSex;
        this.tvIconName = tvIconName;
        this.tvLableNot = tvLableNot;
        this.tvLevel = tvLevel;
        this.tvName = tvName;
        this.tvOnline = tvOnline;
        this.tvTitleName = tvTitleName;
        this.tvSend = tvSend;
    }

    /**
     * Implemented by the generated subclass. A null model is accepted, as the annotation allows.
     */
    public abstract void setViewModel(@Nullable FindDetailViewModel viewModel);
}
