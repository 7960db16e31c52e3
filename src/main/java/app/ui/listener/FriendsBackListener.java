/*
 * Forwards a click to FriendsViewModel.backClick with the clicked view; assign viewModel before
 * the first click.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.FriendsViewModel;

public final class FriendsBackListener implements View.OnClickListener {

	public FriendsViewModel viewModel;

	@Override
	public void onClick(View v) {
		viewModel.backClick(v);
	}
}
