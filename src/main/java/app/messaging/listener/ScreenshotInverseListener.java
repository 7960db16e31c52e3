/*
 * Copies a switch's checked state back into the view model when the binding reports a change, the
 * reverse half of a two-way data binding. The index fixed at construction picks one of two switch
 * and LiveData pairs. Nothing is written if the binding holds no view model at that moment or the
 * property's LiveData is null.
 */
package app.messaging.listener;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.talbefen.messaging.databinding.MessFragmentSendMessagingLayoutBindingImpl;
import com.talbefen.messaging.viewmodel.MessagingViewModel;

public final class ScreenshotInverseListener implements InverseBindingListener {
    public final int index;
    public final MessFragmentSendMessagingLayoutBindingImpl binding;

    /**
     * An index of 0 selects the blurry switch; any other value selects the not-screenshots switch.
     */
    public ScreenshotInverseListener(final MessFragmentSendMessagingLayoutBindingImpl viewBinding, final int index) {
        this.index = index; binding = viewBinding;
    }

    @Override
    public final void onChange() {
        switch (index){
            case 0:{
                // Inverse of viewModel.isBlurryView
                boolean checked = binding.mboundView10.isChecked();
                // The view model is read from the binding on every change rather than captured, so
                // it follows a view model bound later.
                MessagingViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> viewModelBlurryView = viewModel.isBlurryView();
                    if (viewModelBlurryView != null) {
                        // setValue notifies observers synchronously and must be called on the main
                        // thread.
                        viewModelBlurryView.setValue(checked);
                    }
                }
                break;
            }
            default:{
                // Inverse of viewModel.isNotScreenshots
                boolean checked = binding.mboundView14.isChecked();
                MessagingViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> viewModelNotScreenshots = viewModel.isNotScreenshots();
                    if (viewModelNotScreenshots != null) {
                        viewModelNotScreenshots.setValue(checked);
                    }
                }
                break;
            }
        }
    }
}
