/*
 * Writes a view's current value back into the view model whenever the binding reports that the
 * view changed, serving two text fields and one switch. The index given at construction decides
 * which view is read and which LiveData is set. The view model is looked up on the binding at each
 * change, and the write is skipped when it or the target LiveData is null.
 */
package app.messaging.listener;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.talbefen.messaging.databinding.MessFragmentSendMessagingLayoutBindingImpl;
import com.talbefen.messaging.viewmodel.MessagingViewModel;

public final class SendMessagingInverseListener implements InverseBindingListener {
    public final int index;
    public final MessFragmentSendMessagingLayoutBindingImpl binding;

    /**
     * index selects the view: 0 is the name text, 1 the burn-after-reading switch, and any other value
     * the pass text.
     */
    public SendMessagingInverseListener(final MessFragmentSendMessagingLayoutBindingImpl viewBinding, final int index) {
        this.index = index; binding = viewBinding;
    }

    @Override
    public final void onChange() {
        switch (index){
            case 0:{
                // Inverse of viewModel.name
                String text = TextViewBindingAdapter.getTextString(this.binding.editText);
                MessagingViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<CharSequence> viewModelName = viewModel.getName();
                    if (viewModelName != null) {
                        // The String from getTextString is stored directly, since String
                        // implements CharSequence and the LiveData holds CharSequence.
                        viewModelName.setValue(text);
                    }
                }
                break;
            }
            case 1:{
                // Inverse of viewModel.burnAfterReading
                boolean checked = binding.mboundView11.isChecked();
                MessagingViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> viewModelBurnAfterReading = viewModel.isBurnAfterReading();
                    if (viewModelBurnAfterReading != null) {
                        // The switch state is set as read, with no comparison against the value
                        // the LiveData already holds.
                        viewModelBurnAfterReading.setValue(checked);
                    }
                }
                break;
            }
            default:{
                // Inverse of viewModel.pass
                String text = TextViewBindingAdapter.getTextString(this.binding.mboundView3);
                MessagingViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<CharSequence> viewModelPass = viewModel.getPass();
                    if (viewModelPass != null) {
                        // Same read and write as the name case, but from mboundView3 into the pass
                        // LiveData.
                        viewModelPass.setValue(text);
                    }
                }
                break;
            }
        }
    }
}
