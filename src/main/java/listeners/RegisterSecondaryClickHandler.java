package listeners;

import android.view.View;

import com.cydario.login.ui.viewmodule.RegisterViewModel;

/**
 * Register screen (ActivityRegisterBindingImpl): the register button.
 */
public class RegisterSecondaryClickHandler implements View.OnClickListener {
    public RegisterViewModel viewModel;

    @Override
    public void onClick(View view) {
        this.viewModel.next(view);
    }
}
