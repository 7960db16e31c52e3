/*
 * Mirrors the state of five more add-my-way switches into Boolean LiveData on the bound
 * PrivacySetViewModel each time data binding reports a change. An instance is built for one
 * switch, with its binding and index fixed. The view model is read from the binding on every call,
 * so it follows whichever model is currently bound.
 */
package ui.listeners;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.cydario.me.databinding.ActivityAddMyWayBindingImpl;
import com.cydario.me.ui.viewmodule.PrivacySetViewModel;

// Writes a toggled switch back into the matching view model flag; index selects the switch.
public final class AddWaySecondGroupToggleListener implements InverseBindingListener{
    public final ActivityAddMyWayBindingImpl binding;
    /**
     * Mapping: 0 dynamic, 1 ranking, 2 account, 3 label; every other value, negatives and 4 or
     * more included, goes to default and drives the group flag.
     */
    public final int index;
    public AddWaySecondGroupToggleListener(ActivityAddMyWayBindingImpl binding, int index) {
        this.binding = binding;
        this.index = index;
    }

    @Override
    public void onChange() {
        // A missing view model or a null LiveData from its getter drops the change without error,
        // leaving the model behind the switch.
        switch (index) {
            case 0: {
                boolean dynamicSwitch = binding.mboundView9.isChecked();
                PrivacySetViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> addDynamic = viewModel.isAddDynamic();
                    if (addDynamic != null) {
                        // setValue needs the main thread and dispatches to active observers before
                        // returning.
                        addDynamic.setValue(dynamicSwitch);
                    }
                }
                break;
            }
            case 1: {
                boolean rankingSwitch = binding.mboundView10.isChecked();
                PrivacySetViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> addRanking = viewModel.isAddRanking();
                    if (addRanking != null) {
                        addRanking.setValue(rankingSwitch);
                    }
                }
                break;
            }
            case 2: {
                boolean accountSwitch = binding.mboundView2.isChecked();
                PrivacySetViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> addAccount = viewModel.isAddAccount();
                    if (addAccount != null) {
                        addAccount.setValue(accountSwitch);
                    }
                }
                break;
            }
            case 3: {
                boolean labelSwitch = binding.mboundView4.isChecked();
                PrivacySetViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> addLable = viewModel.isAddLable();
                    if (addLable != null) {
                        addLable.setValue(labelSwitch);
                    }
                }
                break;
            }
            default: {
                // Example: an index of 4 or 12 arrives here, reading mboundView6 and writing
                // isAddGroup no matter which switch changed.
                boolean groupSwitch = binding.mboundView6.isChecked();
                PrivacySetViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> addGroup = viewModel.isAddGroup();
                    if (addGroup != null) {
                        addGroup.setValue(groupSwitch);
                    }
                }
            break;
        }
    }
}
}
