/*
 * Forwards a click to FriendsViewModel.selectGroup with the clicked view; viewModel must be
 * assigned before any click.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.FriendsViewModel;

public final class FriendsSelectGroupListener implements View.OnClickListener {

	public FriendsViewModel viewModel;

	@Override
	public void onClick(View v) {
		viewModel.selectGroup(v);
	}
}
