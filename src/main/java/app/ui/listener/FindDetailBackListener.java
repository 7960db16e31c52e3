/*
 * Forwards a click to FindDetailViewModel.backClick with the clicked view; viewModel must be
 * assigned before clicks.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.FindDetailViewModel;

public final class FindDetailBackListener implements View.OnClickListener {

	public FindDetailViewModel viewModel;

	@Override
	public void onClick(View v) {
		viewModel.backClick(v);
	}
}
