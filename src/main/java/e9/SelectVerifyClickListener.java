package e9;

import android.view.View;

import com.cydario.login.ui.viewmodule.ForgotPwdViewModel;

/**
 * Forgot password (ActivityForgotPwdBindingImpl): the next button.
 */
public class SelectVerifyClickListener implements View.OnClickListener {
    public ForgotPwdViewModel value;

    @Override
    public void onClick(View view) {
        this.value.next(view);
    }
}
