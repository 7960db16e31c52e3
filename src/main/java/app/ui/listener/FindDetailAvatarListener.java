/*
 * Also routes a click to FindDetailViewModel.clickAvatar with the clicked view; viewModel must be
 * set before clicks.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.FindDetailViewModel;

public final class FindDetailAvatarListener implements View.OnClickListener {

	public FindDetailViewModel viewModel;

	@Override
	public void onClick(View v) {
		viewModel.clickAvatar(v);
	}
}
