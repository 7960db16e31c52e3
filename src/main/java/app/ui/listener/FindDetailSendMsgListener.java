/*
 * Forwards a click to FindDetailViewModel.sendMsgClick with the clicked view; viewModel must be
 * assigned before clicks.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.FindDetailViewModel;

public final class FindDetailSendMsgListener implements View.OnClickListener {

	public FindDetailViewModel viewModel;

	@Override
	public void onClick(View v) {
		viewModel.sendMsgClick(v);
	}
}
