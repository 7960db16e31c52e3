/*
 * Forwards a click to TeamMemberViewModel.sendMessage with the clicked view; viewModel must be
 * assigned before any click.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.team.TeamMemberViewModel;

public final class TeamMemberSendMessageListener implements View.OnClickListener {

	public TeamMemberViewModel viewModel;

	@Override
	public void onClick(View v) {
		viewModel.sendMessage(v);
	}
}
