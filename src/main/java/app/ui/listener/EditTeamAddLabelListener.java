/*
 * Forwards a click to EditTeamViewModel.clickAddLable, passing the clicked view; viewModel must be
 * set beforehand.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.team.EditTeamViewModel;

public final class EditTeamAddLabelListener implements View.OnClickListener {

	public EditTeamViewModel viewModel;

	@Override
	public void onClick(View v) {
		viewModel.clickAddLable(v);
	}
}
