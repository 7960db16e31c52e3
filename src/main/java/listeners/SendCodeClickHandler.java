package listeners;

import android.view.View;

import com.cydario.login.ui.viewmodule.SignViewModel;

/**
 * Code entry (ActivitySendCodeBindingImpl): the resend button.
 */
public class SendCodeClickHandler implements View.OnClickListener {
    public SignViewModel viewModel;

    @Override
    public void onClick(View view) {
        this.viewModel.sendCode(view);
    }
}
