package e9;

import android.view.View;

import com.cydario.login.ui.viewmodule.ForgotPwdViewModel;

/**
 * Forgot password (ActivityForgotPwdBindingImpl): switches between finding the account by phone or by id.
 */
public class DialogClickListener implements View.OnClickListener {
    public ForgotPwdViewModel value;

    @Override
    public void onClick(View view) {
        this.value.onClickChange(view);
    }
}
