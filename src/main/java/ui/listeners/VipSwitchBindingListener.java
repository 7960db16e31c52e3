/*
 * Writes the checked state of one VIP center control back to the bound view model whenever data
 * binding reports a change. caseIndex 0 to 3 select mboundView11, mboundView13, mboundView18 and
 * mboundView24, written to isHideAccount(), isAdFilter(), isTeamHorn() and isMassNotRejectMsg();
 * any other value selects agreementCheckBox and isAgreement(). The write is skipped when
 * mViewModel is unset or a getter returns null.
 */
package ui.listeners;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.cydario.me.databinding.FragmentVipCenterLayoutBindingImpl;

public final class VipSwitchBindingListener implements InverseBindingListener {
    public final FragmentVipCenterLayoutBindingImpl binding;
    // selects which switch is written back to the view model
    public final int caseIndex;
        /**
         * Stores both values unchanged; no range check, so an unknown index always updates the
         * agreement checkbox value.
         */
        public VipSwitchBindingListener(FragmentVipCenterLayoutBindingImpl binding, int caseIndex) {
        this.caseIndex = caseIndex;
            this.binding = binding;

    }
    /**
     * Example: caseIndex 2 with mboundView18 unchecked sets isTeamHorn() to false; setValue needs
     * the main thread.
     */
    @Override
    public final void onChange() {
        switch (caseIndex) {
            case 0:
                FragmentVipCenterLayoutBindingImpl bindingImpl0 = binding;
                boolean checked0 = bindingImpl0.mboundView11.isChecked();
                // The ternary avoids a NullPointerException before a view model is bound, dropping
                // the read state.
                MutableLiveData<Boolean> avm = bindingImpl0.mViewModel != null ? bindingImpl0.mViewModel.isHideAccount() : null;
                if (avm != null) {
                    avm.setValue(checked0);
                }
                break;
            case 1:
                FragmentVipCenterLayoutBindingImpl bindingImpl1 = binding;
                boolean checked1 = bindingImpl1.mboundView13.isChecked();
                MutableLiveData<Boolean> avm1 = bindingImpl1.mViewModel != null ? bindingImpl1.mViewModel.isAdFilter() : null;
                if (avm1 != null) {
                    avm1.setValue(checked1);
                }

                break;
            case 2:
                FragmentVipCenterLayoutBindingImpl bindingImpl2 = binding;
                boolean checked2 = bindingImpl2.mboundView18.isChecked();
                MutableLiveData<Boolean> avm2 = bindingImpl2.mViewModel != null ? bindingImpl2.mViewModel.isTeamHorn() : null;
                if (avm2 != null) {
                    avm2.setValue(checked2);
                }

                break;
            case 3:
                FragmentVipCenterLayoutBindingImpl bindingImpl3 = binding;
                boolean checked3 = bindingImpl3.mboundView24.isChecked();
                MutableLiveData<Boolean> avm3 = bindingImpl3.mViewModel != null ? bindingImpl3.mViewModel.isMassNotRejectMsg() : null;
                if (avm3 != null) {
                    avm3.setValue(checked3);
                }

                break;
            // Any index other than 0 to 3, including negatives, reaches this branch.
            default:
                FragmentVipCenterLayoutBindingImpl bindingImpl = binding;
                boolean checked5 = bindingImpl.agreementCheckBox.isChecked();
                MutableLiveData<Boolean> avm5 = bindingImpl.mViewModel != null ? bindingImpl.mViewModel.isAgreement() : null;
                if (avm5 != null) {
                    avm5.setValue(checked5);
                }

                break;
        }
    }
}
