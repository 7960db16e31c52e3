package ui.listeners;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cydario.me.databinding.ActivityNotificationSetBindingImpl;
import com.cydario.me.ui.viewmodule.NotificationSetViewModel;

// Writes a toggled switch or edited text back into the view model; index selects the view.
public final class NotificationSetSecondChangeListener implements InverseBindingListener{
            /**
             * Binding that supplies the switches, the text view and the viewModel; it is fixed for
             * the listener's lifetime.
             */
            public final ActivityNotificationSetBindingImpl value;
            /**
             * 0 newMsg, 1 specialBless, 2 sound, 3 privateBanner; any other value, such as 4 or
             * -1, selects valueText.
             */
            public final int index;
            public NotificationSetSecondChangeListener(ActivityNotificationSetBindingImpl value, int index) {
            this.value = value;
            this.index = index;
            }

            @Override
            public void onChange() {

            switch (index) {
            case 0: {
                boolean newMsgSwitch = value.mboundView1.isChecked();
                NotificationSetViewModel viewModel3 = value.mViewModel;
                // With no view model bound, the toggle or edit is dropped and the stored value
                // stays as it was.
                if (viewModel3 != null) {
                MutableLiveData<Boolean> newMsgNotification = viewModel3.isNewMsgNotification();
                if (newMsgNotification != null) {
                // setValue must run on the main thread, and observers see the value before
                // onChange returns.
                newMsgNotification.setValue(newMsgSwitch);
            }
            }
            break;
            }
            case 1: {
                boolean specialBlessSwitch = value.mboundView16.isChecked();
                NotificationSetViewModel viewModel3 = value.mViewModel;
                if (viewModel3 != null) {
                MutableLiveData<Boolean> specialBless = viewModel3.isSpecialBless();
                if (specialBless != null) {
                specialBless.setValue(specialBlessSwitch);
            }
            }
            break;
            }
            case 2: {
                boolean soundSwitch = value.mboundView3.isChecked();
                NotificationSetViewModel viewModel3 = value.mViewModel;
                if (viewModel3 != null) {
                MutableLiveData<Boolean> sound = viewModel3.isSound();
                if (sound != null) {
                sound.setValue(soundSwitch);
            }
            }
            break;
            }
            case 3: {
                boolean privateBannerChecked = value.mboundView7.isChecked();
                NotificationSetViewModel viewModel3 = value.mViewModel;
                if (viewModel3 != null) {
                MutableLiveData<Boolean> privateBanner = viewModel3.isPrivateBanner();
                if (privateBanner != null) {
                privateBanner.setValue(privateBannerChecked);
            }
            }
                break;
            }
            // Every index outside 0–3 lands here, so an unexpected index pushes valueText into
            // bannerContent.
            default: {
                // A String copy of the text is taken, so spans on the view's text are not stored.
                String valueText = TextViewBindingAdapter.getTextString(value.valueText);
                NotificationSetViewModel viewModel3 = value.mViewModel;
                if (viewModel3 != null) {
                MutableLiveData<CharSequence> bannerContent = viewModel3.getBannerContent();
                if (bannerContent != null) {
                bannerContent.setValue(valueText);
            }
            }
                break;
            }
            }
            }
            }
