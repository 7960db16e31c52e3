package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.team.EditTeamViewModel;

/**
 * viewModel must be assigned beforehand, or onClick throws NullPointerException.
 */
public final class EditTeamAvatarListener implements View.OnClickListener {
  public EditTeamViewModel viewModel;

  @Override
  public void onClick(View view) {
    this.viewModel.clickAvater(view);
  }
}
