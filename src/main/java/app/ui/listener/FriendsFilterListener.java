/*
 * Forwards each click and its view to viewModel.onSelectFitter; viewModel must be set before any
 * click.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.FriendsViewModel;

public final class FriendsFilterListener implements View.OnClickListener {
  public FriendsViewModel viewModel;

  @Override
  public void onClick(View view) {
    this.viewModel.onSelectFitter(view);
  }
}
