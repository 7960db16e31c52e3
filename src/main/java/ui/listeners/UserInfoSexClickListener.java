/*
 * Forwards each click to the view model's clickSex with the clicked view; viewModel must be set
 * before the first click.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.UserInfoViewModel;

public final class UserInfoSexClickListener implements View.OnClickListener {
    public UserInfoViewModel viewModel;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.viewModel.clickSex(view);
    }
}
