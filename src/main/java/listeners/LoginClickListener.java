package listeners;

import android.view.View;

import com.cydario.login.ui.viewmodule.SignViewModel;

/**
 * Login screen (ActivityLoginBindingImpl): the login / get-code button.
 */
public class LoginClickListener implements View.OnClickListener {
    public SignViewModel value;

    @Override
    public void onClick(View view) {
        this.value.next(view);
    }
}
