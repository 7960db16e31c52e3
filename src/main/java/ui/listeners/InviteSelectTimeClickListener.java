/*
 * Forwards each click to the view model's clickSelectTime with the clicked view; viewModel must be
 * set before the first click.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.InviteViewModel;

public final class InviteSelectTimeClickListener implements View.OnClickListener {
    public InviteViewModel viewModel;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.viewModel.clickSelectTime(view);
    }
}
