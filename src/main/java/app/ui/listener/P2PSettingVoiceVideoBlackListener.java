/*
 * Forwards a click to P2PSettingModel.blackVoiceAndVideo with the clicked view; viewModel must be
 * assigned before any click.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.chat.P2PSettingModel;

public final class P2PSettingVoiceVideoBlackListener implements View.OnClickListener {

	public P2PSettingModel viewModel;

	@Override
	public void onClick(View v) {
		viewModel.blackVoiceAndVideo(v);
	}
}
