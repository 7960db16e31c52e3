/*
 * Forwards each click and its view to viewModel.lookMoreTeam; viewModel must be assigned before
 * any click.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.AddFriendViewModel;

public final class AddFriendMoreTeamListener implements View.OnClickListener {
  public AddFriendViewModel viewModel;

  @Override
  public void onClick(View view) {
    this.viewModel.lookMoreTeam(view);
  }
}
