/*
 * Abstract data binding base for the team announcement editor. It holds the EditText and the
 * TeamTornViewModel variable and tells ViewDataBinding to track two observed fields, which the
 * implementation uses for the content and input-count LiveData.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.cydario.main.ui.viewmodel.team.TeamTornViewModel;

public abstract class ActivityTeamTornAnnouncementBinding extends ViewDataBinding {

  public TeamTornViewModel mViewModel;

  public final EditText contentEditText;

  public ActivityTeamTornAnnouncementBinding(Object bindingComponent, View root, EditText contentEditText) {
      super(bindingComponent, root, 2);
      this.contentEditText = contentEditText;
  }

  public abstract void setViewModel(TeamTornViewModel viewModel);

  public TeamTornViewModel getViewModel() {
      return mViewModel;
  }
}
