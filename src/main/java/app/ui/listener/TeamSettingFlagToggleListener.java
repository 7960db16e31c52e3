/*
 * Pushes the checked state of three switches on the team setting screen into Boolean LiveData on
 * the model returned by the binding's getModel. Index 0 maps specialBlessSwitch to isSpecialBless,
 * index 1 maps chatNoDisturbSwitch to isChatNoDisturb, and any other index maps openGroupMsgSwitch
 * to isBurnAfterReading. Each write is skipped if the model or its LiveData is null.
 */
package app.ui.listener;

import com.cydario.main.databinding.ActivityTeamSettingBindingImpl;

public final class TeamSettingFlagToggleListener implements androidx.databinding.InverseBindingListener {
    // index selects which bound view's change is written back to the view model
    public final ActivityTeamSettingBindingImpl binding; public final int index;

    /**
     * Binding and index are final; one listener serves one switch, and index 2 or any out-of-range
     * value selects the burn-after-reading switch.
     */
    public TeamSettingFlagToggleListener(ActivityTeamSettingBindingImpl binding, int index) {
        this.index = index;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        switch (index) {
            // region specialBlessSwitch 点击专属红包 设置
            case 0: {
                boolean checked = binding.specialBlessSwitch.isChecked();
                boolean viewModelNotNull = false;
                // getModel is read fresh on each call; until a model is set it returns null and
                // the change is discarded.
                com.cydario.main.ui.viewmodel.team.TeamSettingModel viewModel = binding.getModel();
                boolean viewModelIsSpecialBlessNotNull = false;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSpecialBless = null;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModelIsSpecialBless = viewModel.isSpecialBless();

                    viewModelIsSpecialBlessNotNull = (viewModelIsSpecialBless) != (null);
                    if (viewModelIsSpecialBlessNotNull) {
                        viewModelIsSpecialBless.setValue(((boolean) checked));
                    }
                }
                break;
            }
            // endregion
            // region  聊天免打扰模式 设置 聊天免打扰模式
            case 1: {
                boolean checked = binding.chatNoDisturbSwitch.isChecked();
                boolean viewModelNotNull = false;
                // The same getModel result is held as BaseChatSetViewModel here, so it is
                // assignable to both that type and TeamSettingModel; the wider type is enough to
                // reach isChatNoDisturb.
                com.cydario.main.ui.viewmodel.BaseChatSetViewModel viewModel = binding.getModel();
                boolean viewModelIsChatNoDisturbNotNull = false;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsChatNoDisturb = null;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModelIsChatNoDisturb = viewModel.isChatNoDisturb();

                    viewModelIsChatNoDisturbNotNull = (viewModelIsChatNoDisturb) != (null);
                    if (viewModelIsChatNoDisturbNotNull) {
                        // Boxing the primitive gives setValue a Boolean; active observers of
                        // isChatNoDisturb see it before this call returns.
                        viewModelIsChatNoDisturb.setValue(((boolean) checked));
                    }
                }
                break;
            }
            // endregion
            // region 是否开启群消息阅后即焚 设置 群消息阅后即焚
            default: {
                // Reached for every index except 0 and 1, e.g. 2 or -3, writing
                // openGroupMsgSwitch's state into isBurnAfterReading.
                boolean checked = binding.openGroupMsgSwitch.isChecked();
                boolean viewModelNotNull = false;
                com.cydario.main.ui.viewmodel.BaseChatSetViewModel viewModel = binding.getModel();
                boolean viewModelIsBurnAfterReadingNotNull = false;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsBurnAfterReading = null;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModelIsBurnAfterReading = viewModel.isBurnAfterReading();

                    viewModelIsBurnAfterReadingNotNull = (viewModelIsBurnAfterReading) != (null);
                    if (viewModelIsBurnAfterReadingNotNull) {
                        viewModelIsBurnAfterReading.setValue(((boolean) checked));
                    }
                }
                break;
            }
            // endregion
        }
    }
}
