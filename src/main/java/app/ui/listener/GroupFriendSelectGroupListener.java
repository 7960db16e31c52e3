/*
 * Forwards a click to GroupFriendViewModel.clickSelectGroup with the clicked view; viewModel must
 * be assigned before any click.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.GroupFriendViewModel;

public final class GroupFriendSelectGroupListener implements View.OnClickListener {

	public GroupFriendViewModel viewModel;

	@Override
	public void onClick(View v) {
		viewModel.clickSelectGroup(v);
	}
}
