/*
 * Writes user edits on the all-mute screen back into a TeamManagerViewModel, which that binding
 * exposes through getViewModel. Index 0 copies the muteEdit text, index 1 copies the
 * pushContentCountText text, and any other index copies pushSwitch's checked state; the two text
 * cases store CharSequence values and the last stores a Boolean. Each branch drops the value when
 * the model or its LiveData is null.
 */
package app.ui.listener;

import com.cydario.main.databinding.ActivityTeamAllMuteLayoutBindingImpl;

public final class TeamMuteAllBindingListener implements androidx.databinding.InverseBindingListener {
    // index selects which bound view's change is written back to the view model
    public final ActivityTeamAllMuteLayoutBindingImpl binding; public final int index;

    /**
     * Binding and index are stored once and both are final, so an instance stays tied to one view
     * for its lifetime.
     */
    public TeamMuteAllBindingListener(ActivityTeamAllMuteLayoutBindingImpl binding, int index) {
        this.index = index;
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        switch (index) {
            // region binding.muteEdit 设置文本内容 群禁言自动推送的内容
            case 0: {
                // getTextString yields the view's text as a String, or null when the text is null,
                // and that null is stored as is.
                @androidx.annotation.Nullable
                String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.muteEdit);
                boolean viewModelNotNull = false;
                // The model comes from the binding on each call, so edits made before a model is
                // attached are not recorded.
                com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel = binding.getViewModel();
                boolean viewModelGetMuteAutePushContentNotNull = false;
                androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelGetMuteAutePushContent = null;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModelGetMuteAutePushContent = viewModel.getMuteAutePushContent();

                    viewModelGetMuteAutePushContentNotNull = (viewModelGetMuteAutePushContent) != (null);
                    if (viewModelGetMuteAutePushContentNotNull) {
                        // The String is widened to CharSequence to match the LiveData's element
                        // type; a reference cast makes no copy or conversion.
                        viewModelGetMuteAutePushContent.setValue(((java.lang.CharSequence) (textString)));
                    }
                }
                break;
            }
            // endregion
            // region binding.pushContentCountText 设置文本内容
            case 1: {
                // Reads the count label the same way; a change to that label lands in
                // getMuteAutePushContentCount.
                @androidx.annotation.Nullable
                String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.pushContentCountText);
                boolean viewModelNotNull = false;
                com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel = binding.getViewModel();
                boolean viewModelGetMuteAutePushContentCountNotNull = false;
                androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelGetMuteAutePushContentCount = null;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModelGetMuteAutePushContentCount = viewModel.getMuteAutePushContentCount();

                    viewModelGetMuteAutePushContentCountNotNull = (viewModelGetMuteAutePushContentCount) != (null);
                    if (viewModelGetMuteAutePushContentCountNotNull) {
                        viewModelGetMuteAutePushContentCount.setValue(((java.lang.CharSequence) (textString)));
                    }
                }
                break;
            }
            // endregion
            // region  是否开启自动推送 设置自动推送信息
            default: {
                // Every index other than 0 and 1, for example 2 or -1, takes this branch and
                // writes pushSwitch's state to isMuteAutePush.
                boolean checked = binding.pushSwitch.isChecked();
                boolean viewModelNotNull = false;
                com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel = binding.getViewModel();
                boolean viewModelIsMuteAutePushNotNull = false;
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMuteAutePush = null;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModelIsMuteAutePush = viewModel.isMuteAutePush();

                    viewModelIsMuteAutePushNotNull = (viewModelIsMuteAutePush) != (null);
                    if (viewModelIsMuteAutePushNotNull) {
                        viewModelIsMuteAutePush.setValue(((boolean) checked));
                    }
                }
                break;
            }
            // endregion
        }
    }
}
