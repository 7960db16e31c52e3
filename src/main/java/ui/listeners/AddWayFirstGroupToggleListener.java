/*
 * Data binding calls onChange when an add-my-way switch changes state, and the listener copies
 * that switch's checked state into one Boolean LiveData on the bound PrivacySetViewModel. Binding
 * and index are fixed at construction, so each instance serves one switch.
 * AddWaySecondGroupToggleListener covers the other switches of the same layout. The view model is
 * fetched from the binding on every change rather than cached, so a view model bound later is
 * still reached.
 */
package ui.listeners;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.cydario.me.databinding.ActivityAddMyWayBindingImpl;
import com.cydario.me.ui.viewmodule.PrivacySetViewModel;

// Writes a toggled switch back into the matching view model flag; index selects the switch.
public final class AddWayFirstGroupToggleListener implements InverseBindingListener{
            public final ActivityAddMyWayBindingImpl binding;
            /**
             * Mapping: 0 card, 1 phone, 2 exposure, 3 nickname, 4 temporary conversation; any
             * other value, negatives and 5 or more included, falls to default and drives the QR
             * code flag.
             */
            public final int index;
            public AddWayFirstGroupToggleListener(ActivityAddMyWayBindingImpl binding, int index) {
            this.binding = binding;
            this.index = index;
            }

            @Override
            public void onChange() {
                // If no view model is bound, or its getter returns null, the new state is dropped
                // and the switch and the model disagree until the next change.
                switch (index) {
            case 0: {
                boolean cardChecked = binding.mboundView8.isChecked();
                PrivacySetViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                MutableLiveData<Boolean> addCard = viewModel.isAddCard();
                if (addCard != null) {
                // LiveData.setValue must be called on the main thread and notifies active
                // observers before it returns.
                addCard.setValue(cardChecked);
            }
            }
            break;
            }
            case 1: {
                boolean phoneChecked = binding.mboundView1.isChecked();
                PrivacySetViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                MutableLiveData<Boolean> addPhone = viewModel.isAddPhone();
                if (addPhone != null) {
                addPhone.setValue(phoneChecked);
            }
            }
            break;
            }
            case 2: {
                boolean exposureChecked = binding.mboundView11.isChecked();
                PrivacySetViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                MutableLiveData<Boolean> addExposure = viewModel.isAddExposure();
                if (addExposure != null) {
                addExposure.setValue(exposureChecked);
            }
            }
            break;
            }
            case 3: {
                boolean nickNameSwitch = binding.mboundView3.isChecked();
                PrivacySetViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                MutableLiveData<Boolean> addNickName = viewModel.isAddNickName();
                if (addNickName != null) {
                addNickName.setValue(nickNameSwitch);
            }
            }
            break;
            }
            case 4: {
                boolean tempConversationChecked = binding.mboundView5.isChecked();
                PrivacySetViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                MutableLiveData<Boolean> addTempConversation = viewModel.isAddTempConversation();
                if (addTempConversation != null) {
                addTempConversation.setValue(tempConversationChecked);
            }
            }
            break;
            }
            default: {
                // Example: index 5 and index 9 both end here, reading mboundView7 and writing
                // isAddQrCode whichever switch fired the change.
                boolean qrCodeChecked = binding.mboundView7.isChecked();
                PrivacySetViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                MutableLiveData<Boolean> addQrCode = viewModel.isAddQrCode();
                if (addQrCode != null) {
                addQrCode.setValue(qrCodeChecked);
            }
            }
                break;
            }
            }
            }
            }
