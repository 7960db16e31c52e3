/*
 * Forwards each click to the view model's clickSecurityPwd with the clicked view; viewModel must
 * be set before the first click.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.LoginSetViewModel;

public final class LoginSetSecurityPwdClickListener implements View.OnClickListener {
    public LoginSetViewModel viewModel;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.viewModel.clickSecurityPwd(view);
    }
}
