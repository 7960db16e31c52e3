/*
 * Forwards a click to ManagerRecentViewModel.clickDisturb with the clicked view; the field value
 * must be assigned before clicks.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel;

public final class ManagerRecentDisturbListener implements View.OnClickListener {

	public ManagerRecentViewModel value;

	@Override
	public void onClick(View v) {
		value.clickDisturb(v);
	}
}
