/*
 * Declares the binding for the edit-team-info screen. It holds the views that have ids, keeps the
 * view model and an EditTeamView as bindable variables, and leaves their setters to a concrete
 * subclass that runs the binding passes.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.commonlib.widget.label.LabelsView;
import com.cydario.main.ui.view.EditTeamView;
import com.cydario.main.ui.viewmodel.team.EditTeamViewModel;

/**
 * The subclass's constructor fills all of these view fields from its bindings array, and its
 * setters write mViewModel and mView.
 */
public abstract class ActivityEditTeamInfoBinding extends ViewDataBinding {
    public final HeadImageView avatarView;
    public final ImageView coverView;
    /** coverView under the name its callers read. */
    public final ImageView ivEmoji;
    public final LabelsView labelsView;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewCls;
    public final TextView addressView;
    public final TextView nameArrowView;
    public final TextView nameView;
    public final TextView teamInfoView;
    /**
     * Both stay null until the subclass setters run; the getters below return them unchanged.
     */
    public EditTeamViewModel mViewModel;
    public EditTeamView mView;

    public ActivityEditTeamInfoBinding(Object _bindingComponent, View _root, HeadImageView avatarView, ImageView coverView, LabelsView labelsView, RecyclerView recyclerView, RecyclerView recyclerViewCls, TextView addressView, TextView nameArrowView, TextView nameView, TextView teamInfoView) {
        // Reserves six observable slots, which the subclass uses as slots 0 to 5 in onFieldChange.
        super(_bindingComponent, _root, 6);
        this.avatarView = avatarView;
        this.coverView = coverView;
        this.ivEmoji = coverView;
        this.labelsView = labelsView;
        this.recyclerView = recyclerView;
        this.recyclerViewCls = recyclerViewCls;
        this.addressView = addressView;
        this.nameArrowView = nameArrowView;
        this.nameView = nameView;
        this.teamInfoView = teamInfoView;
    }

    /**
     * Implemented by the subclass, which also marks the binding dirty and requests a rebind.
     */
    public abstract void setViewModel(EditTeamViewModel viewModel);

    public EditTeamViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setView(EditTeamView view);

    public EditTeamView getView() {
        return mView;
    }
}
