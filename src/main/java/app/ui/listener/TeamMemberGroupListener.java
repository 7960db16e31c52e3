/*
 * Forwards each click and its view to viewModel.clickGroup; viewModel must be assigned before any
 * click arrives.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.team.TeamMemberViewModel;

public final class TeamMemberGroupListener implements View.OnClickListener {
  public TeamMemberViewModel viewModel;

  @Override
  public void onClick(View view) {
    this.viewModel.clickGroup(view);
  }
}
