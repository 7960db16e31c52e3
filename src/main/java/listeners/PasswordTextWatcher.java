package listeners;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cydario.login.databinding.ActivityLoginBindingImpl;
import com.cydario.login.ui.viewmodule.SignViewModel;

/**
 * Login screen (ActivityLoginBindingImpl), two-way values: type 0 writes the password field into
 * viewModel.password, type 1 the agreement check box into viewModel.isAgreement.
 */
public final class PasswordTextWatcher implements InverseBindingListener {
    public final ActivityLoginBindingImpl binding;
    public final int type;

    public PasswordTextWatcher(ActivityLoginBindingImpl binding, int type) {
        this.binding = binding;
        this.type = type;
    }

    @Override
    public void onChange() {
        SignViewModel viewModel = binding.mViewModel;
        if (viewModel == null) {
            return;
        }
        if (type == 0) {
            String text = TextViewBindingAdapter.getTextString(binding.passwordEditText);
            MutableLiveData<CharSequence> password = viewModel.getPassword();
            if (password != null) {
                password.setValue(text);
            }
        } else {
            boolean checked = binding.agreementCheckBox.isChecked();
            MutableLiveData<Boolean> isAgreement = viewModel.isAgreement();
            if (isAgreement != null) {
                isAgreement.setValue(checked);
            }
        }
    }
}
