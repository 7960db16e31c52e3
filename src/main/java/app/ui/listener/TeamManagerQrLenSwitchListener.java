/*
 * Writes two switches of a MainActivitySquareManagerLayoutBindingImpl back to
 * TeamManagerViewModel. caseIndex 0 copies qrSwitch into isMsgQr, and any other value copies
 * msgLenSwitch into isMsgLen. The view model comes from binding.getViewModel() on each change. A
 * null view model or LiveData skips the write. TeamManagerSquareSwitchListener covers the link and
 * mute switches of the same binding type.
 */
package app.ui.listener;

import com.cydario.main.databinding.MainActivitySquareManagerLayoutBindingImpl;
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel;

public final class TeamManagerQrLenSwitchListener implements androidx.databinding.InverseBindingListener {
    public final MainActivitySquareManagerLayoutBindingImpl binding;
    /**
     * Only 0 is matched, so 1, 5 or -1 all select the msgLen switch.
     */
    public final int caseIndex;

    public TeamManagerQrLenSwitchListener(MainActivitySquareManagerLayoutBindingImpl binding,int caseIndex) {
        this.caseIndex = caseIndex;
        this.binding = binding;
    }
    @Override
    public final void onChange() {

        switch (caseIndex){
            case 0:{
                // Inverse of viewModel.msgQr
                TeamManagerViewModel viewModel = this.binding.getViewModel();
                // new switch state
                boolean checked = this.binding.qrSwitch.isChecked();
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.isMsgQr()
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMsgQr = null;
                // viewModel.isMsgQr() != null
                boolean viewModelIsMsgQrJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelIsMsgQr = viewModel.isMsgQr();

                    viewModelIsMsgQrJavaLangObjectNull = (viewModelIsMsgQr) != (null);
                    // Both null checks must pass; otherwise the switch change is not written back.
                    if (viewModelIsMsgQrJavaLangObjectNull) {


                        // Example: caseIndex 0 with qrSwitch turned on stores true in isMsgQr.
                        viewModelIsMsgQr.setValue(((boolean) (checked)));
                    }
                }
            }
            break;
            default:{
                // Inverse of viewModel.msgLen
                TeamManagerViewModel viewModel = this.binding.getViewModel();
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.isMsgLen()
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMsgLen = null;
                // viewModel.isMsgLen() != null
                boolean viewModelIsMsgLenJavaLangObjectNull = false;
                // new switch state
                boolean checked = this.binding.msgLenSwitch.isChecked();


                // The switch was read before this null test, so msgLenSwitch is read even when no
                // view model is bound.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelIsMsgLen = viewModel.isMsgLen();

                    viewModelIsMsgLenJavaLangObjectNull = (viewModelIsMsgLen) != (null);
                    if (viewModelIsMsgLenJavaLangObjectNull) {


                        // Example: caseIndex 1 with msgLenSwitch off stores false in isMsgLen.
                        viewModelIsMsgLen.setValue(((boolean) (checked)));
                    }
                }
            }
            break;
        }



    }
}
