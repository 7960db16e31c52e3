/*
 * Writes back three switch states and one text value from the team setting screen into LiveData on
 * the model from getModel. Index 0 sends muteSwitch to isGroupHose, 1 sends chatTopSwitch to
 * isChatTop, 2 sends mailListSwitch to isMailList, and any other index sends timingClearText's
 * text to getTimingClearText as a String. A null model or null LiveData turns the call into a
 * no-op.
 */
package app.ui.listener;

import com.cydario.main.databinding.ActivityTeamSettingBindingImpl;

public final class TeamSettingGroupToggleListener implements androidx.databinding.InverseBindingListener {
    // index selects which bound view's change is written back to the view model
    public final ActivityTeamSettingBindingImpl binding; public final int index;

    /**
     * The index is fixed once; since only 0 to 2 are spelled out, 3, 10 or -1 all reach the text
     * branch.
     */
    public TeamSettingGroupToggleListener(ActivityTeamSettingBindingImpl binding, int index) {
        this.index = index;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        switch (index) {
            // region muteSwitch
            case 0: {
                // muteSwitch is the source for isGroupHose in this listener.
                boolean checked = binding.muteSwitch.isChecked();
                boolean viewModelNotNull = false;
                // getModel is queried on every change so the currently bound model receives the
                // value, or nothing does if none is bound.
                com.cydario.main.ui.viewmodel.team.TeamSettingModel viewModel = binding.getModel();
                boolean viewModelIsGroupHoseNotNull = false;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsGroupHose = null;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModelIsGroupHose = viewModel.isGroupHose();

                    viewModelIsGroupHoseNotNull = (viewModelIsGroupHose) != (null);
                    if (viewModelIsGroupHoseNotNull) {
                        // setValue notifies active observers synchronously, so anything observing
                        // isGroupHose reacts inside this onChange call.
                        viewModelIsGroupHose.setValue(((boolean) checked));
                    }
                }
                // Each case ends in break; dropping one would let the next case also run and write
                // another view's value.
                break;
            }
            // endregion
            // region  是否开启 聊天置顶 开启聊天置顶
            case 1: {
                boolean checked = binding.chatTopSwitch.isChecked();
                boolean viewModelNotNull = false;
                // isChatTop is reached through BaseChatSetViewModel, to which the getModel result
                // is assignable.
                com.cydario.main.ui.viewmodel.BaseChatSetViewModel viewModel = binding.getModel();
                boolean viewModelIsChatTopNotNull = false;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsChatTop = null;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModelIsChatTop = viewModel.isChatTop();

                    viewModelIsChatTopNotNull = (viewModelIsChatTop) != (null);
                    if (viewModelIsChatTopNotNull) {
                        viewModelIsChatTop.setValue(((boolean) checked));
                    }
                }
                break;
            }
            // endregion
            // region  是否开启 加入通讯录 设置 加入通讯录
            case 2: {
                boolean checked = binding.mailListSwitch.isChecked();
                boolean viewModelNotNull = false;
                com.cydario.main.ui.viewmodel.team.TeamSettingModel viewModel = binding.getModel();
                boolean viewModelIsMailListNotNull = false;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMailList = null;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModelIsMailList = viewModel.isMailList();

                    viewModelIsMailListNotNull = (viewModelIsMailList) != (null);
                    if (viewModelIsMailListNotNull) {
                        viewModelIsMailList.setValue(((boolean) checked));
                    }
                }
                break;
            }
            // endregion
            // region tvOpeningTime 开启定时清除聊天记录  定时设置
            default: {
                // Unlike the other branches this reads text, not a checked state; getTextString
                // returns null for null text and that null is stored.
                @androidx.annotation.Nullable
                String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.timingClearText);
                boolean viewModelNotNull = false;
                com.cydario.main.ui.viewmodel.BaseChatSetViewModel viewModel = binding.getModel();
                boolean viewModelGetTimingClearTextNotNull = false;
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetTimingClearText = null;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModelGetTimingClearText = viewModel.getTimingClearText();

                    viewModelGetTimingClearTextNotNull = (viewModelGetTimingClearText) != (null);
                    if (viewModelGetTimingClearTextNotNull) {
                        // The cast to String changes no value; setValue must run on the main
                        // thread or MutableLiveData throws IllegalStateException.
                        viewModelGetTimingClearText.setValue(((java.lang.String) (textString)));
                    }
                }
                break;
            }
            // endregion
        }
    }
}
