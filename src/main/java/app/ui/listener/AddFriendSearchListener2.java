/*
 * Forwards each click and its view to viewModel.searchPersonal; viewModel must be assigned before
 * any click.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.AddFriendViewModel;

public final class AddFriendSearchListener2 implements View.OnClickListener {
  public AddFriendViewModel viewModel;

  @Override
  public void onClick(View view) {
    this.viewModel.searchPersonal(view);
  }
}
