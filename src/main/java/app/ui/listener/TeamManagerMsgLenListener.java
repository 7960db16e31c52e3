/*
 * Forwards each click and its view to viewModel.clickSetMsgLen; viewModel must be assigned before
 * any click arrives.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel;

public final class TeamManagerMsgLenListener implements View.OnClickListener {
  public TeamManagerViewModel viewModel;

  @Override
  public void onClick(View view) {
    this.viewModel.clickSetMsgLen(view);
  }
}
