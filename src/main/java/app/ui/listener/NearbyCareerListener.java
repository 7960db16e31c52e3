/*
 * Forwards a click to NearbyViewModel.clickCareer with the clicked view; viewModel must be
 * assigned before any click.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.near.NearbyViewModel;

public final class NearbyCareerListener implements View.OnClickListener {

	public NearbyViewModel viewModel;

	@Override
	public void onClick(View v) {
		viewModel.clickCareer(v);
	}
}
