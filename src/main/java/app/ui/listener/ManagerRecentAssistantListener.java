/*
 * Forwards a click to ManagerRecentViewModel.clickJointAssistant with the clicked view; the public
 * field value must be assigned before any click.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel;

public final class ManagerRecentAssistantListener implements View.OnClickListener {

	public ManagerRecentViewModel value;

	@Override
	public void onClick(View v) {
		value.clickJointAssistant(v);
	}
}
