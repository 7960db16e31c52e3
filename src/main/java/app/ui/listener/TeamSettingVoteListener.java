/*
 * Forwards each click and its view to viewModel.clickVote; viewModel must be set before any click.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.team.TeamSettingModel;

public final class TeamSettingVoteListener implements View.OnClickListener {
  public TeamSettingModel viewModel;

  @Override
  public void onClick(View view) {
    this.viewModel.clickVote(view);
  }
}
