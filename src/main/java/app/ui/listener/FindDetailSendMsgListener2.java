/*
 * Forwards each click and its view to viewModel.sendMsgClick; viewModel must be assigned before
 * any click arrives.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.FindDetailViewModel;

public final class FindDetailSendMsgListener2 implements View.OnClickListener {
  public FindDetailViewModel viewModel;

  @Override
  public void onClick(View view) {
    this.viewModel.sendMsgClick(view);
  }
}
