/*
 * Forwards a click to ForwardViewModel.backClick with the clicked view; assign viewModel before
 * the first click.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.ForwardViewModel;

public final class ForwardBackListener implements View.OnClickListener {

	public ForwardViewModel viewModel;

	@Override
	public void onClick(View v) {
		viewModel.backClick(v);
	}
}
