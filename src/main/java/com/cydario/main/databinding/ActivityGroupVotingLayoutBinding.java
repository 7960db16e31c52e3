package com.cydario.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydario.main.ui.viewmodel.team.GroupVotingModel;

/**
 * Base binding for the group voting layout. mViewModel is filled through setViewModel.
 */
public abstract class ActivityGroupVotingLayoutBinding extends ViewDataBinding {
  public GroupVotingModel mViewModel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvVotingThirtyNine;

  @NonNull
  public final TextView tvVotingThirtyNineThree;

  @NonNull
  public final TextView tvVotingThirtyNineTwo;

  @NonNull
  public final TextView tvVotingThirtyOne;

  public ActivityGroupVotingLayoutBinding(Object _bindingComponent, View _root,
      ImageView imageView, TextView tvVotingThirtyNine,
      TextView tvVotingThirtyNineThree, TextView tvVotingThirtyNineTwo,
      TextView tvVotingThirtyOne) {
    // Reserves 9 local field slots, ids 0 to 8, for observed values.
    super(_bindingComponent, _root, 9);
    this.imageView = imageView;
    this.tvVotingThirtyNine = tvVotingThirtyNine;
    this.tvVotingThirtyNineThree = tvVotingThirtyNineThree;
    this.tvVotingThirtyNineTwo = tvVotingThirtyNineTwo;
    this.tvVotingThirtyOne = tvVotingThirtyOne;
  }

  public abstract void setViewModel(@Nullable GroupVotingModel viewModel);

  public GroupVotingModel getViewModel() {
      return mViewModel;
  }
}
