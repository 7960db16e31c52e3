package listeners;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cydario.login.databinding.ActivityLoginBindingImpl;
import com.cydario.login.ui.viewmodule.SignViewModel;

/**
 * Login screen (ActivityLoginBindingImpl), two-way text: type 0 writes the account field into
 * viewModel.account, type 1 the title label into viewModel.accountLable.
 */
public final class AccountTextWatcher implements InverseBindingListener {
    public final ActivityLoginBindingImpl binding;
    public final int type;

    public AccountTextWatcher(ActivityLoginBindingImpl binding, int type) {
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
            String text = TextViewBindingAdapter.getTextString(binding.accountEditText);
            MutableLiveData<CharSequence> account = viewModel.getAccount();
            if (account != null) {
                account.setValue(text);
            }
        } else {
            String text = TextViewBindingAdapter.getTextString(binding.registerText);
            MutableLiveData<CharSequence> accountLable = viewModel.getAccountLable();
            if (accountLable != null) {
                accountLable.setValue(text);
            }
        }
    }
}
