/*
 * Forwards each click and its view to viewModel.lookChatRecordingClick; viewModel must be assigned
 * before any click arrives.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.chat.P2PSettingModel;

public final class P2PChatRecordingListener implements View.OnClickListener {
  public P2PSettingModel viewModel;

  @Override
  public void onClick(View view) {
    this.viewModel.lookChatRecordingClick(view);
  }
}
