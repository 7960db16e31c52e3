package ui.listeners;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.cydario.me.databinding.ActivityAddMyWayBindingImpl;
import com.cydario.me.ui.viewmodule.PrivacySetViewModel;

// Writes a toggled switch back into the matching view model flag; index selects the switch.
public final class AddWaySecondGroupToggleListener implements InverseBindingListener{
    /**
     * Binding that supplies both the switches and the viewModel; it is fixed for the listener's
     * lifetime.
     */
    public final ActivityAddMyWayBindingImpl value;
    /**
     * 0 dynamic, 1 ranking, 2 account, 3 label; any other value, such as 4 or -1, selects group.
     */
    public final int index;
    public AddWaySecondGroupToggleListener(ActivityAddMyWayBindingImpl value, int index) {
        this.value = value;
        this.index = index;
    }

    @Override
    public void onChange() {
        switch (index) {
            case 0: {
                boolean dynamicSwitch = value.mboundView9.isChecked();
                PrivacySetViewModel viewModel2 = value.mViewModel;
                // With no view model bound, the toggle is lost and the flag keeps its previous
                // value.
                if (viewModel2 != null) {
                    MutableLiveData<Boolean> addDynamic = viewModel2.isAddDynamic();
                    if (addDynamic != null) {
                        addDynamic.setValue(dynamicSwitch);
                    }
                }
                break;
            }
            case 1: {
                boolean rankingSwitch = value.mboundView10.isChecked();
                PrivacySetViewModel viewModel2 = value.mViewModel;
                if (viewModel2 != null) {
                    MutableLiveData<Boolean> addRanking = viewModel2.isAddRanking();
                    if (addRanking != null) {
                        addRanking.setValue(rankingSwitch);
                    }
                }
                break;
            }
            case 2: {
                boolean accountSwitch = value.mboundView2.isChecked();
                PrivacySetViewModel viewModel2 = value.mViewModel;
                if (viewModel2 != null) {
                    MutableLiveData<Boolean> addAccount = viewModel2.isAddAccount();
                    if (addAccount != null) {
                        addAccount.setValue(accountSwitch);
                    }
                }
                break;
            }
            case 3: {
                boolean labelSwitch = value.mboundView4.isChecked();
                PrivacySetViewModel viewModel2 = value.mViewModel;
                if (viewModel2 != null) {
                    // The getter is named isAddLable and is kept as it stands.
                    MutableLiveData<Boolean> addLable = viewModel2.isAddLable();
                    if (addLable != null) {
                        addLable.setValue(labelSwitch);
                    }
                }
                break;
            }
            // Every index outside 0–3 lands here, so an unexpected index writes the group flag.
            default: {
                boolean groupSwitch = value.mboundView6.isChecked();
                PrivacySetViewModel viewModel2 = value.mViewModel;
                if (viewModel2 != null) {
                    MutableLiveData<Boolean> addGroup = viewModel2.isAddGroup();
                    if (addGroup != null) {
                        addGroup.setValue(groupSwitch);
                    }
                }
            break;
        }
    }
}
}
