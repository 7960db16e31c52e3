/*
 * Copies the checked state of one of two switches on the all-mute screen into Boolean LiveData of
 * the bound TeamManagerViewModel. Index 0 selects muteAuteSwitch and isMuteAute; any other index
 * selects muteSwitch and isMuteAuteWithdraw. Writes are skipped when the model or the LiveData is
 * null.
 */
package app.ui.listener;

import com.cydario.main.databinding.ActivityTeamAllMuteLayoutBindingImpl;

public final class TeamMuteToggleListener implements androidx.databinding.InverseBindingListener {
    // index selects which bound view's change is written back to the view model
    public final ActivityTeamAllMuteLayoutBindingImpl binding; public final int index;

    /**
     * The index is fixed at construction; with only case 0 spelled out, values such as 1, 5 or -1
     * all map to the withdraw switch.
     */
    public TeamMuteToggleListener(ActivityTeamAllMuteLayoutBindingImpl binding, int index) {
        this.index = index;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        switch (index) {
            // region  是否开启全员禁言 开启全员禁言
            case 0: {
                boolean checked = binding.muteAuteSwitch.isChecked();
                boolean viewModelNotNull = false;
                // The model is fetched from the binding each time, so a null return before binding
                // means the toggle is not recorded.
                com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel = binding.getViewModel();
                boolean viewModelIsMuteAuteNotNull = false;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMuteAute = null;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModelIsMuteAute = viewModel.isMuteAute();

                    viewModelIsMuteAuteNotNull = (viewModelIsMuteAute) != (null);
                    if (viewModelIsMuteAuteNotNull) {
                        // setValue runs on the caller's thread and MutableLiveData requires that
                        // to be the main thread.
                        viewModelIsMuteAute.setValue(((boolean) checked));
                    }
                }
                break;
            }
            // endregion
            // region  消息撤回限制，开启消息撤回限制
            default: {
                // muteSwitch, not muteAuteSwitch, is the source for isMuteAuteWithdraw.
                boolean checked = binding.muteSwitch.isChecked();
                boolean viewModelNotNull = false;
                com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel = binding.getViewModel();
                boolean viewModelIsMuteAuteWithdrawNotNull = false;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMuteAuteWithdraw = null;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModelIsMuteAuteWithdraw = viewModel.isMuteAuteWithdraw();

                    viewModelIsMuteAuteWithdrawNotNull = (viewModelIsMuteAuteWithdraw) != (null);
                    if (viewModelIsMuteAuteWithdrawNotNull) {
                        viewModelIsMuteAuteWithdraw.setValue(((boolean) checked));
                    }
                }
                break;
            }
            // endregion
        }
    }
}
