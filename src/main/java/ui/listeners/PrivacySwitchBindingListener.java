/*
 * Writes the checked state of one privacy switch back into the view model's Boolean LiveData
 * whenever data binding reports a change through onChange. caseIndex, set once in the constructor,
 * maps 0 to 6 to seven named switches and every other value to giveCardSwitch. Each branch reads
 * the switch, resolves the LiveData through mViewModel and sets it, skipping the write while
 * either is null.
 */
package ui.listeners;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.cydario.me.databinding.ActivityPrivacySetBindingImpl;

public final class PrivacySwitchBindingListener implements InverseBindingListener {
    /**
     * Read on every onChange, so a view model attached to the binding later is used by subsequent
     * changes.
     */
    public final ActivityPrivacySetBindingImpl binding;
    // selects which switch is written back to the view model
    public final int caseIndex;
        /**
         * Stores the binding and index as given; no validation, so an unexpected index silently
         * targets the default switch.
         */
        public PrivacySwitchBindingListener(ActivityPrivacySetBindingImpl binding, int caseIndex) {
        this.caseIndex = caseIndex;
            this.binding = binding;

    }
    /**
     * Example: caseIndex 2 with refuseSecretLetterSwitch unchecked sets getRefuseSecretLetter() to
     * false; this branch uses a get-prefixed getter unlike the others. setValue must run on the
     * main thread.
     */
    @Override
    public final void onChange() {
        switch (caseIndex) {
            case 0:
                ActivityPrivacySetBindingImpl bindingImpl0 = binding;
                boolean checked0 = bindingImpl0.banVoiceVideoSwitch.isChecked();
                // The ternary guards a missing view model; the checked value is then dropped and
                // the LiveData keeps its old value.
                MutableLiveData<Boolean> avm = bindingImpl0.mViewModel != null ? bindingImpl0.mViewModel.isBanVoiceVideo() : null;
                // Also tolerates a getter that returns null by skipping the write.
                if (avm != null) {
                    avm.setValue(checked0);
                }
                break;
            case 1:
                ActivityPrivacySetBindingImpl bindingImpl1 = binding;
                boolean checked1 = bindingImpl1.strangerFriendSwitch.isChecked();
                MutableLiveData<Boolean> avm1 = bindingImpl1.mViewModel != null ? bindingImpl1.mViewModel.isStrangerFriend() : null;
                if (avm1 != null) {
                    avm1.setValue(checked1);
                }
                break;

            case 2:
                ActivityPrivacySetBindingImpl bindingImpl2 = binding;
                boolean checked2 = bindingImpl2.refuseSecretLetterSwitch.isChecked();
                MutableLiveData<Boolean> avm3 = bindingImpl2.mViewModel != null ? bindingImpl2.mViewModel.getRefuseSecretLetter() : null;
                if (avm3 != null) {
                    avm3.setValue(checked2);
                }
                break;

            case 3:
                ActivityPrivacySetBindingImpl bindingImpl3 = binding;
                boolean checked3 = bindingImpl3.saveAlbumSwitch.isChecked();
                MutableLiveData<Boolean> avm4 = bindingImpl3.mViewModel != null ? bindingImpl3.mViewModel.isSaveAlbum() : null;
                if (avm4 != null) {
                    avm4.setValue(checked3);
                }
                break;

            case 4:
                ActivityPrivacySetBindingImpl bindingImpl4 = binding;
                boolean checked4 = bindingImpl4.nearMessageSwitch.isChecked();
                MutableLiveData<Boolean> avm5 = bindingImpl4.mViewModel != null ? bindingImpl4.mViewModel.isNearMessage() : null;
                if (avm5 != null) {
                    avm5.setValue(checked4);
                }
                break;
            case 5:
                ActivityPrivacySetBindingImpl bindingImpl5 = binding;
                boolean checked5 = bindingImpl5.hideAccountSwitch.isChecked();
                MutableLiveData<Boolean> avm6 = bindingImpl5.mViewModel != null ? bindingImpl5.mViewModel.isHideAccount() : null;
                if (avm6 != null) {
                    avm6.setValue(checked5);
                }
                break;
            case 6:
                ActivityPrivacySetBindingImpl bindingImpl6 = binding;
                boolean checked6 = bindingImpl6.showAdSwitch.isChecked();
                MutableLiveData<Boolean> avm7 = bindingImpl6.mViewModel != null ? bindingImpl6.mViewModel.isShowAd() : null;
                if (avm7 != null) {
                    avm7.setValue(checked6);
                }
                break;

            // Reached for every index other than 0 to 6 and maps giveCardSwitch to isGiveCard().
            default:
                ActivityPrivacySetBindingImpl bindingImpl = binding;
                boolean checked = bindingImpl.giveCardSwitch.isChecked();
                MutableLiveData<Boolean> avm8 = bindingImpl.mViewModel != null ? bindingImpl.mViewModel.isGiveCard() : null;
                if (avm8 != null) {
                    avm8.setValue(checked);
                }
                break;
        }
    }
}
