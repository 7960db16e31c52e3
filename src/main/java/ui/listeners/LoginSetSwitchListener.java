/*
 * When data binding reports a change, copies a switch's checked state from an
 * ActivityLoginSetBindingImpl into the matching MutableLiveData of its LoginSetViewModel. The
 * index given at construction picks both the view and the LiveData, so one class serves four
 * switches.
 */
package ui.listeners;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.cydario.me.databinding.ActivityLoginSetBindingImpl;
import com.cydario.me.ui.viewmodule.LoginSetViewModel;

public final class LoginSetSwitchListener implements InverseBindingListener {
    /**
     * 0 selects mboundView1 and isPwdLogin, 1 selects friendAssistanceSwitch, 2 selects
     * securityPwdSwitch, and any other value selects newEquipmentPhoneVerifySwitch.
     */
    public final int index;
    public final ActivityLoginSetBindingImpl binding;

    public LoginSetSwitchListener(ActivityLoginSetBindingImpl binding, int index) {
        this.index = index;
        this.binding = binding;
    }

    /**
     * Reads the checked state first, then writes it only when both the view model and its LiveData
     * are non-null; otherwise the change is dropped without error. setValue must run on the main
     * thread, as LiveData requires.
     */
    @Override // androidx.databinding.InverseBindingListener
    public final void onChange() {
        LoginSetViewModel loginSetViewModel;
        int index = this.index;
        ActivityLoginSetBindingImpl activityLoginSetBindingImpl = this.binding;
        switch (index) {
            case 0:
                boolean pwdLoginChecked = activityLoginSetBindingImpl.mboundView1.isChecked();
                loginSetViewModel = activityLoginSetBindingImpl.mViewModel;
                // mViewModel is read when the change happens, so a listener created before the
                // view model is bound still works once it is set.
                if (loginSetViewModel != null) {
                    MutableLiveData<Boolean> isPwdLogin = loginSetViewModel.isPwdLogin();
                    if (isPwdLogin != null) {
                        isPwdLogin.setValue(pwdLoginChecked);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                boolean friendAssistanceChecked = activityLoginSetBindingImpl.friendAssistanceSwitch.isChecked();
                loginSetViewModel = activityLoginSetBindingImpl.mViewModel;
                if (loginSetViewModel != null) {
                    MutableLiveData<Boolean> isFriendAssistanceVerify = loginSetViewModel.isFriendAssistanceVerify();
                    if (isFriendAssistanceVerify != null) {
                        isFriendAssistanceVerify.setValue(friendAssistanceChecked);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                boolean securityPwdChecked = activityLoginSetBindingImpl.securityPwdSwitch.isChecked();
                loginSetViewModel = activityLoginSetBindingImpl.mViewModel;
                if (loginSetViewModel != null) {
                    MutableLiveData<Boolean> isSecurityPwd = loginSetViewModel.isSecurityPwd();
                    if (isSecurityPwd != null) {
                        isSecurityPwd.setValue(securityPwdChecked);
                        return;
                    }
                    return;
                }
                return;
            // Any index outside 0 to 2, negative values included, ends up here.
            default:
                boolean newEquipmentPhoneVerifyChecked = activityLoginSetBindingImpl.newEquipmentPhoneVerifySwitch.isChecked();
                loginSetViewModel = activityLoginSetBindingImpl.mViewModel;
                if (loginSetViewModel != null) {
                    MutableLiveData<Boolean> isNewEquipmentPhoneVerify = loginSetViewModel.isNewEquipmentPhoneVerify();
                    if (isNewEquipmentPhoneVerify != null) {
                        isNewEquipmentPhoneVerify.setValue(newEquipmentPhoneVerifyChecked);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
