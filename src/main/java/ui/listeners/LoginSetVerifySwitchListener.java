/*
 * Mirrors the checked state of one of three verification switches into the matching
 * MutableLiveData of the LoginSetViewModel held by an ActivityLoginSetBindingImpl. The index fixed
 * at construction selects the pair.
 */
package ui.listeners;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.cydario.me.databinding.ActivityLoginSetBindingImpl;
import com.cydario.me.ui.viewmodule.LoginSetViewModel;

public final class LoginSetVerifySwitchListener implements InverseBindingListener {
    /**
     * 0 selects oldVerifySwitch and isOldVerify, 1 selects pcLoginSwitch and isPCLogin, and any
     * other value selects newEuqLoginSwitch and isNewEuqLogin.
     */
    public final int index;
    public final ActivityLoginSetBindingImpl binding;

    public LoginSetVerifySwitchListener(ActivityLoginSetBindingImpl binding, int index) {
        this.index = index;
        this.binding = binding;
    }

    /**
     * The view is read before the null checks. If the view model or its LiveData is null, the
     * change is dropped without error; otherwise setValue runs, which LiveData requires to be on
     * the main thread.
     */
    @Override // androidx.databinding.InverseBindingListener
    public final void onChange() {
        LoginSetViewModel loginSetViewModel;
        int index = this.index;
        ActivityLoginSetBindingImpl activityLoginSetBindingImpl = this.binding;
        switch (index) {
            case 0:
                boolean oldVerifyChecked = activityLoginSetBindingImpl.oldVerifySwitch.isChecked();
                loginSetViewModel = activityLoginSetBindingImpl.mViewModel;
                if (loginSetViewModel != null) {
                    MutableLiveData<Boolean> isOldVerify = loginSetViewModel.isOldVerify();
                    if (isOldVerify != null) {
                        isOldVerify.setValue(oldVerifyChecked);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                boolean pcLoginChecked = activityLoginSetBindingImpl.pcLoginSwitch.isChecked();
                loginSetViewModel = activityLoginSetBindingImpl.mViewModel;
                if (loginSetViewModel != null) {
                    MutableLiveData<Boolean> isPCLogin = loginSetViewModel.isPCLogin();
                    if (isPCLogin != null) {
                        isPCLogin.setValue(pcLoginChecked);
                        return;
                    }
                    return;
                }
                return;
            // Any index other than 0 or 1, negative values included, ends up here.
            default:
                boolean newEuqLoginChecked = activityLoginSetBindingImpl.newEuqLoginSwitch.isChecked();
                loginSetViewModel = activityLoginSetBindingImpl.mViewModel;
                if (loginSetViewModel != null) {
                    MutableLiveData<Boolean> isNewEuqLogin = loginSetViewModel.isNewEuqLogin();
                    if (isNewEuqLogin != null) {
                        isNewEuqLogin.setValue(newEuqLoginChecked);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
