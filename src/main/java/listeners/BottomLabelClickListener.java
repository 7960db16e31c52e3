package listeners;

import android.view.View;

import com.cydario.login.ui.viewmodule.SignViewModel;

/**
 * Login screen (ActivityLoginBindingImpl): the labels that switch between code and password login.
 */
public class BottomLabelClickListener implements View.OnClickListener {
    public SignViewModel value;

    @Override
    public void onClick(View view) {
        this.value.onClickChangeLogin(view);
    }
}
