/*
 * Copies a switch's checked state from the team manager screen's binding into the matching
 * MutableLiveData<Boolean> of its TeamManagerViewModel whenever data binding reports that the view
 * changed. The constructor fixes the binding and an index, and onChange switches on that index to
 * pick one of seven switches together with its LiveData getter. Each branch reads the switch
 * first, then fetches the view model from the binding at call time, so a model rebound after
 * construction is the one written to. A missing view model or a null LiveData makes the call a
 * no-op, and nothing is recorded for that toggle.
 */
package app.ui.listener;

import com.cydario.main.databinding.ActivityTeamManagerBindingImpl;

public final class TeamManagerToggleListener implements androidx.databinding.InverseBindingListener {
    // index selects which bound view's change is written back to the view model
    public final ActivityTeamManagerBindingImpl binding; public final int index;

    /**
     * One instance serves one switch: indices 0 to 5 pick a named switch, and every other value,
     * including negatives, falls to the ban-screen branch.
     */
    public TeamManagerToggleListener(ActivityTeamManagerBindingImpl binding, int index) {
        this.index = index;
        this.binding = binding;
    }

    /**
     * Runs after a bound switch toggles; MutableLiveData.setValue must be called on the main
     * thread, so this has to be invoked from the UI thread or it throws IllegalStateException.
     */
    @Override
    public final void onChange() {
        switch (index) {
            // region  是否开启保护模式 开启保护模式
            case 0: {
                boolean checked = binding.memberProtectionSwitch.isChecked();
                boolean viewModelNotNull = false;
                // getViewModel is called on every change rather than cached, so it picks up
                // whichever model is bound now and may return null before one is set.
                com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel = binding.getViewModel();
                boolean viewModelIsMemberProtectionNotNull = false;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMemberProtection = null;

                viewModelNotNull = (viewModel) != (null);
                // When no model is bound the toggle is dropped; the switch keeps its new state but
                // no LiveData receives it.
                if (viewModelNotNull) {
                    viewModelIsMemberProtection = viewModel.isMemberProtection();

                    viewModelIsMemberProtectionNotNull = (viewModelIsMemberProtection) != (null);
                    // isMemberProtection may hand back null, in which case the write is skipped as
                    // well.
                    if (viewModelIsMemberProtectionNotNull) {
                        // The primitive is boxed to Boolean, and setValue notifies the active
                        // observers of this LiveData before returning.
                        viewModelIsMemberProtection.setValue(((boolean) checked));
                    }
                }
                // Each case ends in break; without it control would fall into the next case and
                // overwrite another LiveData with this switch's value.
                break;
            }
            // endregion
            // region  是否开启群人员变更提示 开启群人员变更提示
            case 1: {
                // Same steps as case 0, with inOutNoticeSwitch feeding isInOutNotice.
                boolean checked = binding.inOutNoticeSwitch.isChecked();
                boolean viewModelNotNull = false;
                com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel = binding.getViewModel();
                boolean viewModelIsInOutNoticeNotNull = false;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsInOutNotice = null;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModelIsInOutNotice = viewModel.isInOutNotice();

                    viewModelIsInOutNoticeNotNull = (viewModelIsInOutNotice) != (null);
                    if (viewModelIsInOutNoticeNotNull) {
                        viewModelIsInOutNotice.setValue(((boolean) checked));
                    }
                }
                break;
            }
            // endregion
            // region  是否开启发言长度限制  开启发言长度限制
            case 2: {
                // msgLenSwitch writes to isMsgLen under the same two null guards.
                boolean checked = binding.msgLenSwitch.isChecked();
                boolean viewModelNotNull = false;
                com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel = binding.getViewModel();
                boolean viewModelIsMsgLenNotNull = false;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMsgLen = null;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModelIsMsgLen = viewModel.isMsgLen();

                    viewModelIsMsgLenNotNull = (viewModelIsMsgLen) != (null);
                    if (viewModelIsMsgLenNotNull) {
                        viewModelIsMsgLen.setValue(((boolean) checked));
                    }
                }
                break;
            }
            // endregion
            // region  是否开启禁止转发 开启图片视频转发
            case 3: {
                // forwardImgVideoSwitch goes to isForwardImgVideo; each case has its own braces so
                // the repeated local names do not clash.
                boolean checked = binding.forwardImgVideoSwitch.isChecked();
                boolean viewModelNotNull = false;
                com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel = binding.getViewModel();
                boolean viewModelIsForwardImgVideoNotNull = false;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsForwardImgVideo = null;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModelIsForwardImgVideo = viewModel.isForwardImgVideo();

                    viewModelIsForwardImgVideoNotNull = (viewModelIsForwardImgVideo) != (null);
                    if (viewModelIsForwardImgVideoNotNull) {
                        viewModelIsForwardImgVideo.setValue(((boolean) checked));
                    }
                }
                break;
            }
            // endregion
            // region  是否开启禁止发喇叭  开启禁止发喇叭
            case 4: {
                // sendGroupHornSwitch writes to isSendGroupHorn under the same guards.
                boolean checked = binding.sendGroupHornSwitch.isChecked();
                boolean viewModelNotNull = false;
                com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel = binding.getViewModel();
                boolean viewModelIsSendGroupHornNotNull = false;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSendGroupHorn = null;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModelIsSendGroupHorn = viewModel.isSendGroupHorn();

                    viewModelIsSendGroupHornNotNull = (viewModelIsSendGroupHorn) != (null);
                    if (viewModelIsSendGroupHornNotNull) {
                        viewModelIsSendGroupHorn.setValue(((boolean) checked));
                    }
                }
                break;
            }
            // endregion
            // region  是否开启匿名聊天 开启匿名聊天
            case 5: {
                // anonymousSwitch writes to isAnonymous under the same guards.
                boolean checked = binding.anonymousSwitch.isChecked();
                boolean viewModelNotNull = false;
                com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel = binding.getViewModel();
                boolean viewModelIsAnonymousNotNull = false;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsAnonymous = null;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModelIsAnonymous = viewModel.isAnonymous();

                    viewModelIsAnonymousNotNull = (viewModelIsAnonymous) != (null);
                    if (viewModelIsAnonymousNotNull) {
                        viewModelIsAnonymous.setValue(((boolean) checked));
                    }
                }
                break;
            }
            // endregion
            // region  是否开启禁屏
            default: {
                // The default, not a numbered case, handles banScreenSwitch, so an index of 6, 7
                // or -1 all end here and write isBanScreenOpen.
                boolean checked = binding.banScreenSwitch.isChecked();
                boolean viewModelNotNull = false;
                com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel = binding.getViewModel();
                boolean viewModelIsBanScreenOpenNotNull = false;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsBanScreenOpen = null;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModelIsBanScreenOpen = viewModel.isBanScreenOpen();

                    viewModelIsBanScreenOpenNotNull = (viewModelIsBanScreenOpen) != (null);
                    if (viewModelIsBanScreenOpenNotNull) {
                        viewModelIsBanScreenOpen.setValue(((boolean) checked));
                    }
                }
                break;
            }
            // endregion
        }
    }
}
