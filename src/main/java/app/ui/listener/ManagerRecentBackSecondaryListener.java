/*
 * Also routes a click to ManagerRecentViewModel.backClick with the clicked view; value must be
 * assigned before clicks.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel;

public final class ManagerRecentBackSecondaryListener implements View.OnClickListener {

	public ManagerRecentViewModel value;

	@Override
	public void onClick(View v) {
		value.backClick(v);
	}
}
