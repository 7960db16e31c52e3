/*
 * Copies the checked state of one privacy switch back into the matching LiveData of the bound view
 * model, the reverse half of a two-way binding. Data binding calls onChange when the switch
 * changes, and caseIndex, fixed at construction, picks which of eight switches is read and which
 * getter receives it. If no view model is bound, or the getter returns null, nothing is written.
 */
package ui.listeners;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.cydario.me.databinding.ActivityPrivacySetBindingImpl;

public final class PrivacyMsgSwitchBindingListener implements InverseBindingListener {
    /**
     * Switch views and mViewModel are read from this binding on every change, so a view model
     * bound after construction is still picked up.
     */
    public final ActivityPrivacySetBindingImpl binding;
    // selects which switch is written back to the view model
    public final int caseIndex;

        /**
         * Both arguments are stored unchanged; caseIndex is not range-checked, so anything outside
         * 0 to 6 lands in the default branch.
         */
        public PrivacyMsgSwitchBindingListener(ActivityPrivacySetBindingImpl binding ,int caseIndex) {
        this.caseIndex = caseIndex;
            this.binding = binding;

    }

    /**
     * Reads the switch first, then fetches its LiveData; for example caseIndex 3 with
     * addMeFriendSwitch checked sets isAddMeFriend() to true. LiveData.setValue requires the main
     * thread.
     */
    @Override
    public final void onChange() {
        switch (caseIndex) {
            case 0:
                ActivityPrivacySetBindingImpl bindingImpl0 = binding;
                boolean checked0 = bindingImpl0.massNotRejectSwitch.isChecked();
                // Without a bound view model this yields null, and the checked state read above is
                // simply discarded.
                MutableLiveData<Boolean> avm0 = bindingImpl0.mViewModel != null ? bindingImpl0.mViewModel.isMassNotRejectMsg() : null;
                // A null LiveData from the getter skips the write instead of throwing.
                if (avm0 != null) {
                    avm0.setValue(checked0);
                }
                break;
            case 1:
                ActivityPrivacySetBindingImpl bindingImpl1 = binding;
                boolean checked1 = bindingImpl1.checkNameplateSwitch.isChecked();
                MutableLiveData<Boolean> avm1 = bindingImpl1.mViewModel != null ? bindingImpl1.mViewModel.isCheckNameplate() : null;
                if (avm1 != null) {
                    avm1.setValue(checked1);
                }
                break;
            case 2:
                ActivityPrivacySetBindingImpl bindingImpl2 = binding;
                boolean checked2 = bindingImpl2.inputStateSwitch.isChecked();
                MutableLiveData<Boolean> avm2 = bindingImpl2.mViewModel != null ? bindingImpl2.mViewModel.isInputState() : null;
                if (avm2 != null) {
                    avm2.setValue(checked2);
                }
                break;
            case 3:
                ActivityPrivacySetBindingImpl bindingImpl3 = binding;
                boolean checked3 = bindingImpl3.addMeFriendSwitch.isChecked();
                MutableLiveData<Boolean> avm3 = bindingImpl3.mViewModel != null ? bindingImpl3.mViewModel.isAddMeFriend() : null;
                if (avm3 != null) {
                    avm3.setValue(checked3);
                }
                break;
            case 4:
                ActivityPrivacySetBindingImpl bindingImpl4 = binding;
                boolean checked4 = bindingImpl4.showNearSwitch.isChecked();
                MutableLiveData<Boolean> avm4 = bindingImpl4.mViewModel != null ? bindingImpl4.mViewModel.isShowNear() : null;
                if (avm4 != null) {
                    avm4.setValue(checked4);
                }
                break;
            case 5:
                ActivityPrivacySetBindingImpl bindingImpl5 = binding;
                boolean checked5 = bindingImpl5.hideOnlineSwitch.isChecked();
                MutableLiveData<Boolean> avm5 = bindingImpl5.mViewModel != null ? bindingImpl5.mViewModel.isHideOnline() : null;
                if (avm5 != null) {
                    avm5.setValue(checked5);
                }
                break;
            case 6:
                ActivityPrivacySetBindingImpl bindingImpl6 = binding;
                boolean checked6 = bindingImpl6.lookMsgSwitch.isChecked();
                MutableLiveData<Boolean> avm6 = bindingImpl6.mViewModel != null ? bindingImpl6.mViewModel.isLookMsg() : null;
                if (avm6 != null) {
                    avm6.setValue(checked6);
                }
                break;

            // Any unmatched caseIndex, including negatives and 7 or more, writes
            // groupHariMsgSwitch into isGroupHariMsg().
            default:
                        ActivityPrivacySetBindingImpl bindingImpl = binding;
                boolean checked = bindingImpl.groupHariMsgSwitch.isChecked();
                MutableLiveData<Boolean> avm = bindingImpl.mViewModel != null ? bindingImpl.mViewModel.isGroupHariMsg() : null;
                if (avm != null) {
                    avm.setValue(checked);
                }
                break;
        }
    }

}
