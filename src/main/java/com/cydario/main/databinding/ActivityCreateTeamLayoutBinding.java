/*
 * Abstract data binding that holds a root FrameLayout, a HeadImageView, a cover ImageView and two
 * RecyclerViews from its layout, along with a CreateTeamViewModel field that getViewModel reads
 * back; setViewModel is left to the subclass.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.main.ui.viewmodel.team.CreateTeamViewModel;

public abstract class ActivityCreateTeamLayoutBinding extends ViewDataBinding {
    
    public final FrameLayout rootLayout;
    
    /** rootLayout under the name its callers read. */
    
    public final FrameLayout avatarLayout;
    public final HeadImageView avatarView;
    public final ImageView coverView;
    /** coverView under the name its callers read. */
    public final ImageView ivAddCover;
    public final RecyclerView memberList;
    public final RecyclerView selectedList;
    public CreateTeamViewModel mViewModel;

    public ActivityCreateTeamLayoutBinding(Object _bindingComponent, View _root, 
            FrameLayout rootLayout,
              HeadImageView avatarView,
              ImageView coverView,
              RecyclerView memberList,
              RecyclerView selectedList) {
        // The base class reserves six local-field observer slots in which the subclass can
        // register observed values.
        super(_bindingComponent, _root, 6);
        this.rootLayout = rootLayout;
        // Each pair holds the same reference twice, so a listener or layout change made through
        // either field acts on one view.
        this.avatarLayout = rootLayout;
        this.avatarView = avatarView;
        this.coverView = coverView;
        this.ivAddCover = coverView;
        this.memberList = memberList;
        this.selectedList = selectedList;
    }

    public abstract void setViewModel(CreateTeamViewModel viewModel);

    /**
     * Returns mViewModel as stored, which is null until something assigns it; setViewModel is
     * abstract here, so whether it fills this field depends on the subclass.
     */
    public CreateTeamViewModel getViewModel() {
        return mViewModel;
    }

}
