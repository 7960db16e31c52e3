/*
 * Forwards each click and its view to viewModel.backClick; viewModel must be assigned before any
 * click arrives.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel;

public final class ManagerBackListener implements View.OnClickListener {
  public ManagerRecentViewModel viewModel;

  @Override
  public void onClick(View view) {
    this.viewModel.backClick(view);
  }
}
