/*
 * Forwards each click and its view to viewModel.clickSetClear; viewModel must be assigned before
 * any click arrives.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.team.TeamSettingModel;

public final class TeamSettingClearListener implements View.OnClickListener {
  public TeamSettingModel viewModel;

  @Override
  public void onClick(View view) {
    this.viewModel.clickSetClear(view);
  }
}
