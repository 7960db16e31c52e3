/*
 * Forwards each click and its view to value.deleteFriend; value must be assigned before any click
 * arrives.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel;

public final class ManagerDeleteFriendListener implements View.OnClickListener {
  public ManagerRecentViewModel value;

  @Override
  public void onClick(View view) {
    this.value.deleteFriend(view);
  }
}
