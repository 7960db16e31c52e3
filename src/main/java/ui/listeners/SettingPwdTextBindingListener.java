/*
 * Copies the text of a password field back into the view model's CharSequence LiveData when data
 * binding signals a change. caseIndex 0 maps etOldPwd to getPwdOld(); any other value maps
 * etConfirmPwd to getPwdNew2(). The write is skipped while no view model is bound or the getter
 * returns null.
 */
package ui.listeners;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cydario.me.databinding.ActivitySettingPwdBindingImpl;

public final class SettingPwdTextBindingListener implements InverseBindingListener {
    public final ActivitySettingPwdBindingImpl binding;
    // selects which input is written back to the view model
    public final int caseIndex;
        public SettingPwdTextBindingListener(ActivitySettingPwdBindingImpl binding, int caseIndex) {
        this.caseIndex = caseIndex;
            this.binding = binding;

    }
    @Override
    public final void onChange() {
        switch (caseIndex) {
            case 0:
                // getTextString converts the field's current text to a String before it is stored
                // in the LiveData.
                String  s0 = TextViewBindingAdapter.getTextString(binding.etOldPwd);
                MutableLiveData<CharSequence> avm = binding.mViewModel != null ? binding.mViewModel.getPwdOld() : null;
                if (avm != null) {
                    avm.setValue(s0);
                }
                break;
            // Every index except 0 lands here, so 1, 5 or -1 all update getPwdNew2().
            default:
                String  s = TextViewBindingAdapter.getTextString(binding.etConfirmPwd);
                MutableLiveData<CharSequence> avm1 = binding.mViewModel != null ? binding.mViewModel.getPwdNew2() : null;
                if (avm1 != null) {
                    avm1.setValue(s);
                }
                break;
        }
    }
}
