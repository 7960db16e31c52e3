package listeners;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cydario.login.databinding.ActivityRegisterBindingImpl;
import com.cydario.login.ui.viewmodule.RegisterViewModel;

/**
 * Register screen (ActivityRegisterBindingImpl), two-way values: type 0 writes the code field
 * into viewModel.code, type 1 the agreement check box into viewModel.isAgreement.
 */
public final class ViewChangeListener implements InverseBindingListener {
    public final ActivityRegisterBindingImpl binding;
    public final int type;

    public ViewChangeListener(ActivityRegisterBindingImpl binding, int type) {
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
            String text = TextViewBindingAdapter.getTextString(binding.mboundView4);
            MutableLiveData<CharSequence> code = viewModel.getCode();
            if (code != null) {
                code.setValue(text);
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
