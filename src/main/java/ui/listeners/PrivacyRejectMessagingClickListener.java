/*
 * Forwards each click to the view model's clickRejectMessaginglist with the clicked view;
 * viewModel must be set before the first click.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.PrivacySetViewModel;

public final class PrivacyRejectMessagingClickListener implements View.OnClickListener {
    public PrivacySetViewModel viewModel;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.viewModel.clickRejectMessaginglist(view);
    }
}
