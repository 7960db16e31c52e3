package listeners;

import android.view.View;

import com.cydario.login.ui.viewmodule.SignViewModel;

/**
 * Login screen (ActivityLoginBindingImpl): the check box that shows or hides the password.
 */
public class PwdToggleListener implements View.OnClickListener {
    public SignViewModel value;

    @Override
    public void onClick(View view) {
        this.value.onClickIsVisiblePwd(view);
    }
}
