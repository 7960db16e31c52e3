package e9;

import android.view.View;

import com.cydario.login.ui.viewmodule.ForgotPwdViewModel;

/**
 * Forgot password (ActivityForgotPwdBindingImpl): the area code, which opens the area code list.
 */
public class SpinnerTitleClickListener implements View.OnClickListener {
    public ForgotPwdViewModel value;

    @Override
    public void onClick(View view) {
        this.value.onClickSelectAreaCode(view);
    }
}
