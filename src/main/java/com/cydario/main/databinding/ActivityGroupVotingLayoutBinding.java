/*
 * Abstract binding for a group-voting layout with an image, four text views and a
 * GroupVotingModel. Each text view is stored twice, under its layout field name and under an
 * ordinal alias, and both fields hold the same object. setViewModel is left to a subclass, and
 * getViewModel returns the mViewModel field as it stands.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydario.main.ui.viewmodel.team.GroupVotingModel;

public abstract class ActivityGroupVotingLayoutBinding extends ViewDataBinding {
  public GroupVotingModel mViewModel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvVotingThirtyNine;
  /** tvVotingThirtyNine under the name its callers read. */
  public final TextView firstTextView;

  @NonNull
  public final TextView tvVotingThirtyNineThree;
  /** tvVotingThirtyNineThree under the name its callers read. */
  public final TextView secondTextView;

  @NonNull
  public final TextView tvVotingThirtyNineTwo;
  /** tvVotingThirtyNineTwo under the name its callers read. */
  public final TextView thirdTextView;

  @NonNull
  public final TextView tvVotingThirtyOne;
  /** tvVotingThirtyOne under the name its callers read. */
  public final TextView fourthTextView;

  public ActivityGroupVotingLayoutBinding(Object _bindingComponent, View _root,
      ImageView imageView, TextView tvVotingThirtyNine,
      TextView tvVotingThirtyNineThree, TextView tvVotingThirtyNineTwo,
      TextView tvVotingThirtyOne) {
    // The 9 sets how many observable slots the base class keeps, so any registration slot number
    // used with this binding has to stay below 9.
    super(_bindingComponent, _root, 9);
    this.imageView = imageView;
    this.tvVotingThirtyNine = tvVotingThirtyNine;
    this.firstTextView = tvVotingThirtyNine;
    this.tvVotingThirtyNineThree = tvVotingThirtyNineThree;
    this.secondTextView = tvVotingThirtyNineThree;
    this.tvVotingThirtyNineTwo = tvVotingThirtyNineTwo;
    this.thirdTextView = tvVotingThirtyNineTwo;
    this.tvVotingThirtyOne = tvVotingThirtyOne;
    this.fourthTextView = tvVotingThirtyOne;
  }

  public abstract void setViewModel(@Nullable GroupVotingModel viewModel);

  /**
   * Returns null until something assigns mViewModel.
   */
  public GroupVotingModel getViewModel() {
      return mViewModel;
  }
}
