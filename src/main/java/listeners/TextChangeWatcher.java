package listeners;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cydario.login.databinding.ActivityRegisterBindingImpl;
import com.cydario.login.ui.viewmodule.RegisterViewModel;

/**
 * Register screen (ActivityRegisterBindingImpl), two-way text: type 0 writes the account field
 * into viewModel.account, type 1 the title label into viewModel.accountLable.
 */
public final class TextChangeWatcher implements InverseBindingListener {
    public final ActivityRegisterBindingImpl binding;
    public final int type;

    public TextChangeWatcher(ActivityRegisterBindingImpl binding, int type) {
        this.binding = binding;
        this.type = type;
    }

    @Override
    public void onChange() {
        RegisterViewModel viewModel = binding.viewModel;
        if (viewModel == null) {
            return;
        }
        if (type == 0) {
            String text = TextViewBindingAdapter.getTextString(binding.accountEditText);
            MutableLiveData<CharSequence> account = viewModel.getAccount();
            if (account != null) {
                account.setValue(text);
            }
        } else {
            String text = TextViewBindingAdapter.getTextString(binding.agreementText);
            MutableLiveData<CharSequence> accountLable = viewModel.getAccountLable();
            if (accountLable != null) {
                accountLable.setValue(text);
            }
        }
    }
}
