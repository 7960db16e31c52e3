package listeners;

import android.view.View;

import com.cydario.login.ui.viewmodule.SignViewModel;

/**
 * Login screen (ActivityLoginBindingImpl): the forgot-password label.
 */
public class RegisterClickListener implements View.OnClickListener {
    public SignViewModel value;

    @Override
    public void onClick(View view) {
        this.value.onClickForgetPwd(view);
    }
}
