package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydario.main.ui.viewmodel.team.TeamMemberViewModel;

/**
 * Abstract. The subclass implements setViewModel, and mViewModel starts null until a view model is
 * set.
 */
public abstract class ActivityTeamMemberInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;
  /** rootLayout under the name its callers read. */
  public final LinearLayout ownerLayout;

  @NonNull
  public final TextView titleText;
  /** titleText under the name its callers read. */
  public final TextView titleBar;
  /** titleText under the name its callers read. */
  public final TextView buttonText;

  @NonNull
  public final TextView contentText;
  /** contentText under the name its callers read. */
  public final TextView memberText;

  public TeamMemberViewModel mViewModel;

  public ActivityTeamMemberInfoBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, TextView titleText, TextView contentText) {
    // Reserves nine observable field slots for this layout's registrations.
    super(_bindingComponent, _root, 9);
    this.rootLayout = rootLayout;
    this.ownerLayout = rootLayout;
    this.titleText = titleText;
    this.titleBar = titleText;
    this.buttonText = titleText;
    this.contentText = contentText;
    this.memberText = contentText;
  }

  public abstract void setViewModel(@Nullable TeamMemberViewModel viewModel);

  public TeamMemberViewModel getViewModel() {
      return mViewModel;
  }
}
