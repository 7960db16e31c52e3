/*
 * Forwards each click and its view to viewModel.clickAddTeamApply; viewModel must be assigned
 * before any click arrives.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel;

public final class TeamManagerApplyListener implements View.OnClickListener {
  public TeamManagerViewModel viewModel;

  @Override
  public void onClick(View view) {
    this.viewModel.clickAddTeamApply(view);
  }
}
