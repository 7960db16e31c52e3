/*
 * Writes two switches of a MainActivitySquareManagerLayoutBindingImpl back to
 * TeamManagerViewModel. caseIndex 0 copies linkSwitch into isMsgLink, and any other value copies
 * muteSwitch into isMute. The view model is read through binding.getViewModel() on each change.
 * When it or the target LiveData is null, nothing is written. TeamManagerQrLenSwitchListener
 * handles the QR and message-length switches of the same binding type.
 */
package app.ui.listener;

import com.cydario.main.databinding.MainActivitySquareManagerLayoutBindingImpl;

public final class TeamManagerSquareSwitchListener implements androidx.databinding.InverseBindingListener {
    public final MainActivitySquareManagerLayoutBindingImpl binding;
    /**
     * Only 0 is matched; 1 or any other value picks the mute switch.
     */
    public final int caseIndex;

    public TeamManagerSquareSwitchListener(MainActivitySquareManagerLayoutBindingImpl binding,int caseIndex) {
        this.caseIndex = caseIndex;
        this.binding = binding;
    }

    @Override
    public final void onChange() {

        switch (caseIndex) {
            case 0: {

                    // Inverse of viewModel.msgLink
                    com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel = this.binding.getViewModel();
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel.isMsgLink()
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMsgLink = null;
                    // viewModel.isMsgLink() != null
                    boolean viewModelIsMsgLinkJavaLangObjectNull = false;
                    // new switch state
                    boolean checked = this.binding.linkSwitch.isChecked();



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelIsMsgLink = viewModel.isMsgLink();

                        viewModelIsMsgLinkJavaLangObjectNull = (viewModelIsMsgLink) != (null);
                        if (viewModelIsMsgLinkJavaLangObjectNull) {


                            // Example: caseIndex 0 with linkSwitch on stores true in isMsgLink;
                            // setValue must run on the main thread.
                            viewModelIsMsgLink.setValue(((boolean) (checked)));
                        }
                    }

                }
            break;
            default: {

            // Inverse of viewModel.mute
            com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel = this.binding.getViewModel();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isMute()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMute = null;
            // viewModel.isMute() != null
            boolean viewModelIsMuteJavaLangObjectNull = false;
            // new switch state
            boolean checked = this.binding.muteSwitch.isChecked();

            // The switch state was already read above, so it is read even when no view model is
            // bound.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsMute = viewModel.isMute();

                viewModelIsMuteJavaLangObjectNull = (viewModelIsMute) != (null);
                if (viewModelIsMuteJavaLangObjectNull) {


                    // Example: caseIndex 1 with muteSwitch off stores false in isMute and notifies
                    // the observers of isMute.
                    viewModelIsMute.setValue(((boolean) (checked)));
                }
            }

            }
                break;
        }
    }
}
