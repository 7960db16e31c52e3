/*
 * Forwards each click and its view to viewModel.startUserInfo; viewModel must be set before any
 * click.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.chat.P2PSettingModel;

public final class P2PUserInfoListener implements View.OnClickListener {
  public P2PSettingModel viewModel;

  @Override
  public void onClick(View view) {
    this.viewModel.startUserInfo(view);
  }
}
