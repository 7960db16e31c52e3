/*
 * Forwards each click and its view to viewModel.clickMore; viewModel must be set before any click.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.team.TeamSettingModel;

public final class TeamSettingMoreListener implements View.OnClickListener {
  public TeamSettingModel viewModel;

  @Override
  public void onClick(View view) {
    this.viewModel.clickMore(view);
  }
}
