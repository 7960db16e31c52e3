package ui.listeners;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.cydario.me.databinding.ActivityAddMyWayBindingImpl;
import com.cydario.me.ui.viewmodule.PrivacySetViewModel;

// Writes a toggled switch back into the matching view model flag; index selects the switch.
public final class AddWayFirstGroupToggleListener implements InverseBindingListener{
            /**
             * Binding that supplies both the switches and the viewModel; it is fixed for the
             * listener's lifetime.
             */
            public final ActivityAddMyWayBindingImpl value;
            /**
             * 0 card, 1 phone, 2 exposure, 3 nickName, 4 tempConversation; any other value, such
             * as 5 or -1, selects qrCode.
             */
            public final int index;
            public AddWayFirstGroupToggleListener(ActivityAddMyWayBindingImpl value, int index) {
            this.value = value;
            this.index = index;
            }

            @Override
            public void onChange() {
                switch (index) {
            case 0: {
                boolean cardChecked = value.mboundView8.isChecked();
                PrivacySetViewModel viewModel2 = value.mViewModel;
                // With no view model bound, the switch state is dropped rather than queued, and
                // the flag keeps its old value.
                if (viewModel2 != null) {
                MutableLiveData<Boolean> addCard = viewModel2.isAddCard();
                if (addCard != null) {
                // setValue must run on the main thread, and observers see the new value before
                // onChange returns.
                addCard.setValue(cardChecked);
            }
            }
            break;
            }
            case 1: {
                boolean phoneChecked = value.mboundView1.isChecked();
                PrivacySetViewModel viewModel2 = value.mViewModel;
                if (viewModel2 != null) {
                MutableLiveData<Boolean> addPhone = viewModel2.isAddPhone();
                if (addPhone != null) {
                addPhone.setValue(phoneChecked);
            }
            }
            break;
            }
            case 2: {
                boolean exposureChecked = value.mboundView11.isChecked();
                PrivacySetViewModel viewModel2 = value.mViewModel;
                if (viewModel2 != null) {
                MutableLiveData<Boolean> addExposure = viewModel2.isAddExposure();
                if (addExposure != null) {
                addExposure.setValue(exposureChecked);
            }
            }
            break;
            }
            case 3: {
                boolean nickNameSwitch = value.mboundView3.isChecked();
                PrivacySetViewModel viewModel2 = value.mViewModel;
                if (viewModel2 != null) {
                MutableLiveData<Boolean> addNickName = viewModel2.isAddNickName();
                if (addNickName != null) {
                addNickName.setValue(nickNameSwitch);
            }
            }
            break;
            }
            case 4: {
                boolean tempConversationChecked = value.mboundView5.isChecked();
                PrivacySetViewModel viewModel2 = value.mViewModel;
                if (viewModel2 != null) {
                MutableLiveData<Boolean> addTempConversation = viewModel2.isAddTempConversation();
                if (addTempConversation != null) {
                addTempConversation.setValue(tempConversationChecked);
            }
            }
            break;
            }
            // Catch-all: every index outside 0–4 lands here, so an unexpected index writes the
            // qrCode flag.
            default: {
                boolean qrCodeChecked = value.mboundView7.isChecked();
                PrivacySetViewModel viewModel2 = value.mViewModel;
                if (viewModel2 != null) {
                MutableLiveData<Boolean> addQrCode = viewModel2.isAddQrCode();
                if (addQrCode != null) {
                addQrCode.setValue(qrCodeChecked);
            }
            }
                break;
            }
            }
            }
            }
