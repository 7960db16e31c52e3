/*
 * Copies changes from five more notification-settings views into LiveData on the bound
 * NotificationSetViewModel whenever data binding reports a change. This covers four switches and
 * the banner-content text view. Each instance is tied to one view through its fixed index, and it
 * looks up the current view model on the binding at every call.
 */
package ui.listeners;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cydario.me.databinding.ActivityNotificationSetBindingImpl;
import com.cydario.me.ui.viewmodule.NotificationSetViewModel;

// Writes a toggled switch or edited text back into the view model; index selects the view.
public final class NotificationSetSecondChangeListener implements InverseBindingListener{
            public final ActivityNotificationSetBindingImpl binding;
            /**
             * Mapping: 0 new message, 1 special bless, 2 sound, 3 private banner; any other value,
             * negatives and 4 or more included, reaches default and updates the banner-content
             * text.
             */
            public final int index;
            public NotificationSetSecondChangeListener(ActivityNotificationSetBindingImpl binding, int index) {
            this.binding = binding;
            this.index = index;
            }

            @Override
            public void onChange() {

            switch (index) {
            case 0: {
                boolean newMsgSwitch = binding.mboundView1.isChecked();
                NotificationSetViewModel viewModel = binding.mViewModel;
                // A null view model, or a null LiveData from its getter, makes the change vanish
                // silently until the view changes again.
                if (viewModel != null) {
                MutableLiveData<Boolean> newMsgNotification = viewModel.isNewMsgNotification();
                if (newMsgNotification != null) {
                // setValue must be called on the main thread and runs active observers
                // synchronously.
                newMsgNotification.setValue(newMsgSwitch);
            }
            }
            break;
            }
            case 1: {
                boolean specialBlessSwitch = binding.mboundView16.isChecked();
                NotificationSetViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                MutableLiveData<Boolean> specialBless = viewModel.isSpecialBless();
                if (specialBless != null) {
                specialBless.setValue(specialBlessSwitch);
            }
            }
            break;
            }
            case 2: {
                boolean soundSwitch = binding.mboundView3.isChecked();
                NotificationSetViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                MutableLiveData<Boolean> sound = viewModel.isSound();
                if (sound != null) {
                sound.setValue(soundSwitch);
            }
            }
            break;
            }
            case 3: {
                boolean privateBannerChecked = binding.mboundView7.isChecked();
                NotificationSetViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                MutableLiveData<Boolean> privateBanner = viewModel.isPrivateBanner();
                if (privateBanner != null) {
                privateBanner.setValue(privateBannerChecked);
            }
            }
                break;
            }
            default: {
                // Example: index 4 or index 6 lands here, reading valueText as a String and
                // storing it as the CharSequence banner content.
                String valueText = TextViewBindingAdapter.getTextString(binding.valueText);
                NotificationSetViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                MutableLiveData<CharSequence> bannerContent = viewModel.getBannerContent();
                if (bannerContent != null) {
                bannerContent.setValue(valueText);
            }
            }
                break;
            }
            }
            }
            }
