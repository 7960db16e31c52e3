/*
 * When data binding reports a change on one of five checkable views in a
 * MeActivityVipBlackCenterLayoutBindingImpl, pushes that view's checked state into the matching
 * MutableLiveData of the binding's VipViewModel. The index given at construction selects both the
 * view and the LiveData.
 */
package ui.listeners;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.cydario.me.databinding.MeActivityVipBlackCenterLayoutBindingImpl;
import com.cydario.me.ui.viewmodule.VipViewModel;

public final class VipBlackCenterSwitchListener implements InverseBindingListener {
    /**
     * 0 selects tvPrivacy and isAgreement, 1 hideOnlineSwitch, 2 banVoiceVideoSwitch, 3
     * teamHornSwitch, and any other value massNotRejectSwitch with isMassNotRejectMsg.
     */
    public final int index;
    public final MeActivityVipBlackCenterLayoutBindingImpl binding;

    public VipBlackCenterSwitchListener(MeActivityVipBlackCenterLayoutBindingImpl binding, int index) {
        this.index = index;
        this.binding = binding;
    }

    /**
     * Each branch reads the view first and writes only when both the view model and the LiveData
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
                // Unlike the other branches, this one reads tvPrivacy rather than a switch, and
                // its state goes to isAgreement.
                boolean agreementChecked = meActivityVipBlackCenterLayoutBindingImpl.tvPrivacy.isChecked();
                vipViewModel = meActivityVipBlackCenterLayoutBindingImpl.mViewModel;
                // mViewModel is read when the change happens, so a listener built before the view
                // model is bound starts working once it is set.
                if (vipViewModel != null) {
                    MutableLiveData<Boolean> isAgreement = vipViewModel.isAgreement();
                    if (isAgreement != null) {
                        isAgreement.setValue(agreementChecked);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                boolean hideOnlineChecked = meActivityVipBlackCenterLayoutBindingImpl.hideOnlineSwitch.isChecked();
                vipViewModel = meActivityVipBlackCenterLayoutBindingImpl.mViewModel;
                if (vipViewModel != null) {
                    MutableLiveData<Boolean> isHideOnline = vipViewModel.isHideOnline();
                    if (isHideOnline != null) {
                        isHideOnline.setValue(hideOnlineChecked);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                boolean banVoiceVideoChecked = meActivityVipBlackCenterLayoutBindingImpl.banVoiceVideoSwitch.isChecked();
                vipViewModel = meActivityVipBlackCenterLayoutBindingImpl.mViewModel;
                if (vipViewModel != null) {
                    MutableLiveData<Boolean> isBanVoiceVideo = vipViewModel.isBanVoiceVideo();
                    if (isBanVoiceVideo != null) {
                        isBanVoiceVideo.setValue(banVoiceVideoChecked);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                boolean teamHornChecked = meActivityVipBlackCenterLayoutBindingImpl.teamHornSwitch.isChecked();
                vipViewModel = meActivityVipBlackCenterLayoutBindingImpl.mViewModel;
                if (vipViewModel != null) {
                    MutableLiveData<Boolean> isTeamHorn = vipViewModel.isTeamHorn();
                    if (isTeamHorn != null) {
                        isTeamHorn.setValue(teamHornChecked);
                        return;
                    }
                    return;
                }
                return;
            // Any index outside 0 to 3, negative values included, ends up here.
            default:
                boolean massNotRejectChecked = meActivityVipBlackCenterLayoutBindingImpl.massNotRejectSwitch.isChecked();
                vipViewModel = meActivityVipBlackCenterLayoutBindingImpl.mViewModel;
                if (vipViewModel != null) {
                    MutableLiveData<Boolean> isMassNotRejectMsg = vipViewModel.isMassNotRejectMsg();
                    if (isMassNotRejectMsg != null) {
                        isMassNotRejectMsg.setValue(massNotRejectChecked);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
