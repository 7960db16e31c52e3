/*
 * Forwards each click and its view to viewModel.removeTeam; viewModel must be assigned before any
 * click arrives.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.team.TeamMemberViewModel;

public final class TeamMemberRemoveListener implements View.OnClickListener {
  public TeamMemberViewModel viewModel;

  @Override
  public void onClick(View view) {
    this.viewModel.removeTeam(view);
  }
}
