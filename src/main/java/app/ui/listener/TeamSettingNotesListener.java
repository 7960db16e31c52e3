/*
 * Forwards a click to TeamSettingModel.changeTeamNotes with the clicked view; viewModel must be
 * assigned before any click.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.team.TeamSettingModel;

public final class TeamSettingNotesListener implements View.OnClickListener {

	public TeamSettingModel viewModel;

	@Override
	public void onClick(View v) {
		viewModel.changeTeamNotes(v);
	}
}
