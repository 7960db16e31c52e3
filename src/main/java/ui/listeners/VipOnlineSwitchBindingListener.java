/*
 * Pushes the checked state of one VIP center switch into the view model's Boolean LiveData when
 * data binding calls onChange. caseIndex picks the pair: 0 is mboundView12 to isHideOnline(), 1 is
 * mboundView16 to isLookMsg(), 2 is mboundView21 to isMassMsg(), and any other value is
 * mboundView27 to isGiveCard(). Nothing is written while mViewModel or the returned LiveData is
 * null.
 */
package ui.listeners;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.cydario.me.databinding.FragmentVipCenterLayoutBindingImpl;

public final class VipOnlineSwitchBindingListener implements InverseBindingListener {
    public final FragmentVipCenterLayoutBindingImpl binding;
    // selects which switch is written back to the view model
    public final int caseIndex;
        /**
         * caseIndex is kept as given without a range check, so out-of-range values fall into the
         * default branch.
         */
        public VipOnlineSwitchBindingListener(FragmentVipCenterLayoutBindingImpl binding, int caseIndex) {
        this.caseIndex = caseIndex;
           this.binding = binding;
    }
    /**
     * Example: caseIndex 1 with mboundView16 checked sets isLookMsg() to true; setValue must run
     * on the main thread.
     */
    @Override
    public final void onChange() {
        switch (caseIndex) {
            case 0:
                FragmentVipCenterLayoutBindingImpl bindingImpl0 = binding;
                boolean checked0 = bindingImpl0.mboundView12.isChecked();
                // A missing view model yields null here and the read state is discarded.
                MutableLiveData<Boolean> avm = bindingImpl0.mViewModel != null ? bindingImpl0.mViewModel.isHideOnline() : null;
                if (avm != null) {
                    avm.setValue(checked0);
                }
                break;
            case 1:
                FragmentVipCenterLayoutBindingImpl bindingImpl1 = binding;
                boolean checked1 = bindingImpl1.mboundView16.isChecked();
                MutableLiveData<Boolean> avm1 = bindingImpl1.mViewModel != null ? bindingImpl1.mViewModel.isLookMsg() : null;
                if (avm1 != null) {
                    avm1.setValue(checked1);
                }

                break;
            case 2:
                FragmentVipCenterLayoutBindingImpl bindingImpl2 = binding;
                boolean checked2 = bindingImpl2.mboundView21.isChecked();
                MutableLiveData<Boolean> avm2 = bindingImpl2.mViewModel != null ? bindingImpl2.mViewModel.isMassMsg() : null;
                if (avm2 != null) {
                    avm2.setValue(checked2);
                }

                break;
            // Covers 3, negatives and anything larger, all mapped to mboundView27.
            default:
                FragmentVipCenterLayoutBindingImpl bindingImpl = binding;
                boolean checked = bindingImpl.mboundView27.isChecked();
                MutableLiveData<Boolean> avm3 = bindingImpl.mViewModel != null ? bindingImpl.mViewModel.isGiveCard() : null;
                if (avm3 != null) {
                    avm3.setValue(checked);
                }

                break;
        }
    }

}
