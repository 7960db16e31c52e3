package listeners;

import android.view.View;

import com.cydario.login.ui.viewmodule.RegisterViewModel;

/**
 * Register screen (ActivityRegisterBindingImpl): the get-code button (cancelButton).
 */
public class RegisterPrimaryClickHandler implements View.OnClickListener {
    public RegisterViewModel viewModel;

    @Override
    public void onClick(View view) {
        this.viewModel.sendCode(view);
    }
}
