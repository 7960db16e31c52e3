/*
 * Pushes a switch change from an ActivityP2pSettingBindingImpl back into its view model. onChange
 * reads the checked state of the switch picked by caseIndex and writes it into the matching
 * MutableLiveData<Boolean>. caseIndex is fixed at construction, so one instance serves one switch.
 * Index 0 maps to stealth, 1 to chat-top, and any other value to burn-after-reading. If the view
 * model or its LiveData is null, the change is dropped. P2PSettingSwitchListener covers the other
 * controls of the same binding type.
 */
package app.ui.listener;

import com.cydario.main.databinding.ActivityP2pSettingBindingImpl;
import com.cydario.main.ui.viewmodel.BaseChatSetViewModel;

public final class BaseChatSetSwitchListener implements androidx.databinding.InverseBindingListener {
    public final ActivityP2pSettingBindingImpl binding;
    /**
     * Selects the switch. Only 0 and 1 are matched exactly, so 2, 7 or -1 all take the default
     * burn-after-reading branch.
     */
    public final int caseIndex;

    public BaseChatSetSwitchListener(ActivityP2pSettingBindingImpl binding,int caseIndex) {
        this.caseIndex = caseIndex;
        this.binding = binding;
    }

    @Override
    public final void onChange() {

        // Each branch reads its switch state before the null checks, so the view is read even when
        // nothing is written.
        switch (caseIndex){
            case 0:{
                // Inverse of viewModel.stealth
                BaseChatSetViewModel viewModel = binding.mViewModel;
                // new switch state
                boolean checked = binding.stealthSwitch.isChecked();
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.isStealth()
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsStealth = null;
                // viewModel.isStealth() != null
                boolean viewModelIsStealthJavaLangObjectNull = false;


                // A null view model, as before one is bound, ends the branch without writing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelIsStealth = viewModel.isStealth();

                    viewModelIsStealthJavaLangObjectNull = (viewModelIsStealth) != (null);
                    if (viewModelIsStealthJavaLangObjectNull) {


                        // setValue must be called on the main thread, which LiveData enforces by
                        // throwing otherwise.
                        viewModelIsStealth.setValue(((boolean) (checked)));
                    }
                }

            }
            break;
            case 1:{
                // Inverse of viewModel.chatTop

                BaseChatSetViewModel viewModel = binding.mViewModel;
                // new switch state
                boolean checked = binding.chatTopSwitch.isChecked();
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.isChatTop()
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsChatTop = null;
                // viewModel.isChatTop() != null
                boolean viewModelIsChatTopJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelIsChatTop = viewModel.isChatTop();

                    viewModelIsChatTopJavaLangObjectNull = (viewModelIsChatTop) != (null);
                    if (viewModelIsChatTopJavaLangObjectNull) {


                        // Example: caseIndex 1 with chatTopSwitch turned on stores Boolean true in
                        // isChatTop.
                        viewModelIsChatTop.setValue(((boolean) (checked)));
                    }
                }
            }
                break;
            default:{
                // Inverse of viewModel.burnAfterReading

                BaseChatSetViewModel viewModel = binding.mViewModel;
                // new switch state
                boolean checked = binding.burnAfterReadingSwitch.isChecked();
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.isBurnAfterReading()
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsBurnAfterReading = null;
                // viewModel.isBurnAfterReading() != null
                boolean viewModelIsBurnAfterReadingJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelIsBurnAfterReading = viewModel.isBurnAfterReading();

                    viewModelIsBurnAfterReadingJavaLangObjectNull = (viewModelIsBurnAfterReading) != (null);
                    if (viewModelIsBurnAfterReadingJavaLangObjectNull) {


                        // Example: caseIndex 2 lands here, so turning burnAfterReadingSwitch off
                        // stores false in isBurnAfterReading.
                        viewModelIsBurnAfterReading.setValue(((boolean) (checked)));
                    }
                }
            }
        }


    }
}
