/*
 * Copies the checked state of one of five privacy switches in a
 * MeActivityVipBlackCenterLayoutBindingImpl into the matching MutableLiveData of its VipViewModel
 * whenever data binding reports a change. It uses the same binding type as
 * VipBlackCenterSwitchListener but covers a different set of switches.
 */
package ui.listeners;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.cydario.me.databinding.MeActivityVipBlackCenterLayoutBindingImpl;
import com.cydario.me.ui.viewmodule.VipViewModel;

public final class VipPrivacySwitchListener implements InverseBindingListener {
    /**
     * 0 selects hideAccountSwitch and isHideAccount, 1 adFilterSwitch, 2 lookMsgSwitch, 3
     * massMsgSwitch, and any other value giveCardSwitch with isGiveCard.
     */
    public final int index;
    public final MeActivityVipBlackCenterLayoutBindingImpl binding;

    public VipPrivacySwitchListener(MeActivityVipBlackCenterLayoutBindingImpl binding, int index) {
        this.index = index;
        this.binding = binding;
    }

    /**
     * Each branch reads the switch first and writes only when both the view model and its LiveData
     * are non-null; otherwise the change is dropped without error. setValue must run on the main
     * thread, as LiveData requires.
     */
    @Override // androidx.databinding.InverseBindingListener
    public final void onChange() {
        VipViewModel vipViewModel;
        int index = this.index;
        MeActivityVipBlackCenterLayoutBindingImpl meActivityVipBlackCenterLayoutBindingImpl = this.binding;
        switch (index) {
            case 0:
                boolean hideAccountChecked = meActivityVipBlackCenterLayoutBindingImpl.hideAccountSwitch.isChecked();
                vipViewModel = meActivityVipBlackCenterLayoutBindingImpl.mViewModel;
                // mViewModel is read at change time rather than at construction, so it can be
                // bound after this listener exists.
                if (vipViewModel != null) {
                    MutableLiveData<Boolean> isHideAccount = vipViewModel.isHideAccount();
                    if (isHideAccount != null) {
                        isHideAccount.setValue(hideAccountChecked);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                boolean adFilterChecked = meActivityVipBlackCenterLayoutBindingImpl.adFilterSwitch.isChecked();
                vipViewModel = meActivityVipBlackCenterLayoutBindingImpl.mViewModel;
                if (vipViewModel != null) {
                    MutableLiveData<Boolean> isAdFilter = vipViewModel.isAdFilter();
                    if (isAdFilter != null) {
                        isAdFilter.setValue(adFilterChecked);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                boolean lookMsgChecked = meActivityVipBlackCenterLayoutBindingImpl.lookMsgSwitch.isChecked();
                vipViewModel = meActivityVipBlackCenterLayoutBindingImpl.mViewModel;
                if (vipViewModel != null) {
                    MutableLiveData<Boolean> isLookMsg = vipViewModel.isLookMsg();
                    if (isLookMsg != null) {
                        isLookMsg.setValue(lookMsgChecked);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                boolean massMsgChecked = meActivityVipBlackCenterLayoutBindingImpl.massMsgSwitch.isChecked();
                vipViewModel = meActivityVipBlackCenterLayoutBindingImpl.mViewModel;
                if (vipViewModel != null) {
                    MutableLiveData<Boolean> isMassMsg = vipViewModel.isMassMsg();
                    if (isMassMsg != null) {
                        isMassMsg.setValue(massMsgChecked);
                        return;
                    }
                    return;
                }
                return;
            // Any index outside 0 to 3, negative values included, ends up here.
            default:
                boolean giveCardChecked = meActivityVipBlackCenterLayoutBindingImpl.giveCardSwitch.isChecked();
                vipViewModel = meActivityVipBlackCenterLayoutBindingImpl.mViewModel;
                if (vipViewModel != null) {
                    MutableLiveData<Boolean> isGiveCard = vipViewModel.isGiveCard();
                    if (isGiveCard != null) {
                        isGiveCard.setValue(giveCardChecked);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
