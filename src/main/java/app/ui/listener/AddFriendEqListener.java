/*
 * Passes a click to AddFriendViewModel.eqClick with the view; assign viewModel before the first
 * click.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.AddFriendViewModel;

public final class AddFriendEqListener implements View.OnClickListener {

	public AddFriendViewModel viewModel;

	@Override
	public void onClick(View v) {
		viewModel.eqClick(v);
	}
}
