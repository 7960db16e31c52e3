/*
 * Forwards each click and its view to viewModel.clickExitGroup; viewModel must be assigned before
 * any click arrives.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel;

public final class ManagerExitGroupListener implements View.OnClickListener {
  public ManagerRecentViewModel viewModel;

  @Override
  public void onClick(View view) {
    this.viewModel.clickExitGroup(view);
  }
}
