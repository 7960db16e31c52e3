/*
 * Writes user changes from an ActivityP2pSettingBindingImpl back to its view model, one control
 * per instance, chosen by the caseIndex fixed at construction. Index 0 copies notificationSwitch
 * into isNotification, 1 copies voiceAndVideoSwitch into isVoiceAndVideo, and 2 copies
 * chatNoDisturbSwitch into isChatNoDisturb. Any other value copies the text of nameTextView into
 * getTimingClearText. Each branch reads the same binding.mViewModel and skips the write when it or
 * the target LiveData is null. BaseChatSetSwitchListener handles the stealth, chat-top and
 * burn-after-reading switches of the same binding type.
 */
package app.ui.listener;

import com.cydario.main.databinding.ActivityP2pSettingBindingImpl;
import com.cydario.main.ui.viewmodel.BaseChatSetViewModel;
import com.cydario.main.ui.viewmodel.chat.P2PSettingModel;

public final class P2PSettingSwitchListener implements androidx.databinding.InverseBindingListener {
    public final ActivityP2pSettingBindingImpl binding;
    /**
     * Only 0, 1 and 2 are matched; 3 or any other value selects the timing-clear text branch.
     */
    public final int caseIndex;

    /**
     * Arguments are stored as given and neither is checked, so a null binding fails only on the
     * first onChange.
     */
    public P2PSettingSwitchListener(ActivityP2pSettingBindingImpl binding,int caseIndex) {
        this.caseIndex = caseIndex;
        this.binding = binding;
    }
    @Override
    public final void onChange() {


        switch (caseIndex) {
            // Case 0 reads mViewModel as a P2PSettingModel, the only branch that uses
            // isNotification; the other branches read the same field as a BaseChatSetViewModel.
            case 0:{
                // Inverse of viewModel.notification
                P2PSettingModel viewModel = this.binding.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.isNotification()
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNotification = null;
                // viewModel.isNotification() != null
                boolean viewModelIsNotificationJavaLangObjectNull = false;
                // new switch state
                boolean checked = this.binding.notificationSwitch.isChecked();


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelIsNotification = viewModel.isNotification();

                    viewModelIsNotificationJavaLangObjectNull = (viewModelIsNotification) != (null);
                    if (viewModelIsNotificationJavaLangObjectNull) {

                        // Example: switching notificationSwitch on stores true in isNotification
                        // and notifies its observers.
                        viewModelIsNotification.setValue(((boolean) (checked)));
                    }
                }
            }
                break;
            case 1:{
                // Inverse of viewModel.voiceAndVideo

                BaseChatSetViewModel viewModel = this.binding.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.isVoiceAndVideo()
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsVoiceAndVideo = null;
                // viewModel.isVoiceAndVideo() != null
                boolean viewModelIsVoiceAndVideoJavaLangObjectNull = false;
                // new switch state
                boolean checked = this.binding.voiceAndVideoSwitch.isChecked();


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelIsVoiceAndVideo = viewModel.isVoiceAndVideo();

                    viewModelIsVoiceAndVideoJavaLangObjectNull = (viewModelIsVoiceAndVideo) != (null);
                    if (viewModelIsVoiceAndVideoJavaLangObjectNull) {


                        // setValue requires the main thread; LiveData throws if it is called from
                        // any other thread.
                        viewModelIsVoiceAndVideo.setValue(((boolean) (checked)));
                    }
                }
            }
                break;
            case 2:{
                // Inverse of viewModel.chatNoDisturb
                BaseChatSetViewModel viewModel = this.binding.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.isChatNoDisturb()
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsIsChatNoDisturb = null;
                // viewModel.isChatNoDisturb() != null
                boolean viewModelIsIsChatNoDisturbJavaLangObjectNull = false;
                // new switch state
                boolean checked = this.binding.chatNoDisturbSwitch.isChecked();


                // The null checks run in order, view model first and then its LiveData, so
                // isChatNoDisturb() is never called on a null view model.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelIsIsChatNoDisturb = viewModel.isChatNoDisturb();

                    viewModelIsIsChatNoDisturbJavaLangObjectNull = (viewModelIsIsChatNoDisturb) != (null);
                    if (viewModelIsIsChatNoDisturbJavaLangObjectNull) {


                        // Example: caseIndex 2 with chatNoDisturbSwitch off stores false in
                        // isChatNoDisturb.
                        viewModelIsIsChatNoDisturb.setValue(((boolean) (checked)));
                    }
                }
            }
                break;
            // Unlike the switch branches, this one reads text from nameTextView and stores it in a
            // MutableLiveData<String>, so no CharSequence widening is involved.
            default:{
                // Inverse of viewModel.timingClearText

                BaseChatSetViewModel viewModel = this.binding.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getTimingClearText()
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetTimingClearText = null;
                // viewModel.getTimingClearText() != null
                boolean viewModelGetTimingClearTextJavaLangObjectNull = false;
                // new text
                java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.binding.nameTextView);


                // A null view model, for instance before one is bound, leaves the LiveData
                // untouched.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelGetTimingClearText = viewModel.getTimingClearText();

                    viewModelGetTimingClearTextJavaLangObjectNull = (viewModelGetTimingClearText) != (null);
                    if (viewModelGetTimingClearTextJavaLangObjectNull) {


                        // Example: caseIndex 3 and caseIndex 9 both arrive here and copy the
                        // current text of nameTextView into getTimingClearText.
                        viewModelGetTimingClearText.setValue(((java.lang.String) (textString)));
                    }
                }
            }
                break;
        }
    }
}
