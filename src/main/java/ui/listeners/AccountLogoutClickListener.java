/*
 * Forwards each click to the view model's clickLogout with the clicked view; viewModel must be set
 * before the first click.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.AccountManagerViewModel;

public final class AccountLogoutClickListener implements View.OnClickListener {
    public AccountManagerViewModel viewModel;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.viewModel.clickLogout(view);
    }
}
