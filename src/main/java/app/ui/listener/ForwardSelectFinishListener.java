/*
 * Forwards a click to ForwardViewModel.selectFinish with the clicked view; viewModel must be
 * assigned before any click.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.ForwardViewModel;

public final class ForwardSelectFinishListener implements View.OnClickListener {

	public ForwardViewModel viewModel;

	@Override
	public void onClick(View v) {
		viewModel.selectFinish(v);
	}
}
