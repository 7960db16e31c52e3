/*
 * Forwards a click to SelectMapViewModel.location with the clicked view; viewModel must be
 * assigned before any click.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.commonlib.application.SelectMapViewModel;

public final class SelectMapLocationListener implements View.OnClickListener {

	public SelectMapViewModel viewModel;

	@Override
	public void onClick(View v) {
		viewModel.location(v);
	}
}
