/*
 * Forwards a click to ProfileSettingModel.clickBlack with the clicked view; viewModel must be
 * assigned before any click.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.ProfileSettingModel;

public final class ProfileBlackListener implements View.OnClickListener {

	public ProfileSettingModel viewModel;

	@Override
	public void onClick(View v) {
		viewModel.clickBlack(v);
	}
}
