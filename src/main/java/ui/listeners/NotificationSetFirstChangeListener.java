/*
 * Data binding calls onChange when one of five notification-settings views changes, and the
 * listener copies the new value into the matching LiveData on the bound NotificationSetViewModel.
 * One of these views is a text view; the other four are switches.
 * NotificationSetSecondChangeListener handles the rest of the same layout. Binding and index are
 * fixed per instance, and the view model is fetched from the binding on each call rather than
 * cached.
 */
package ui.listeners;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cydario.me.databinding.ActivityNotificationSetBindingImpl;
import com.cydario.me.ui.viewmodule.NotificationSetViewModel;

// Writes an edited text or toggled switch back into the view model; index selects the view.
public final class NotificationSetFirstChangeListener implements InverseBindingListener{
            public final ActivityNotificationSetBindingImpl binding;
            /**
             * Mapping: 0 disturb-time text, 1 team message, 2 sudden disturb, 3 shock; every other
             * value, negatives and 4 or more included, falls to default and drives the team banner
             * flag.
             */
            public final int index;
            public NotificationSetFirstChangeListener(ActivityNotificationSetBindingImpl binding, int index) {
            this.binding = binding;
            this.index = index;
            }

            @Override
            public void onChange() {

            switch (index) {
            case 0: {
                // The text is read as a String, which fits the CharSequence LiveData below because
                // String implements CharSequence.
                String actionText = TextViewBindingAdapter.getTextString(binding.actionText);
                NotificationSetViewModel viewModel = binding.mViewModel;
                // With no bound view model, or a null LiveData from its getter, the edit is
                // dropped and the model keeps its old value.
                if (viewModel != null) {
                MutableLiveData<CharSequence> disturbTime = viewModel.getDisturbTime();
                if (disturbTime != null) {
                // setValue must run on the main thread and notifies active observers before it
                // returns.
                disturbTime.setValue(actionText);
            }
            }
            break;
            }
            case 1: {
                boolean teamMsgSwitch = binding.mboundView15.isChecked();
                NotificationSetViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                MutableLiveData<Boolean> teamMsgNotification = viewModel.isTeamMsgNotification();
                if (teamMsgNotification != null) {
                teamMsgNotification.setValue(teamMsgSwitch);
            }
            }
            break;
            }
            case 2: {
                boolean suddenlyDisturbSwitch = binding.mboundView17.isChecked();
                NotificationSetViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                MutableLiveData<Boolean> suddenlyDisturb = viewModel.isSuddenlyDisturb();
                if (suddenlyDisturb != null) {
                suddenlyDisturb.setValue(suddenlyDisturbSwitch);
            }
            }
            break;
            }
            case 3: {
                boolean shockSwitch = binding.mboundView5.isChecked();
                NotificationSetViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                MutableLiveData<Boolean> shock = viewModel.isShock();
                if (shock != null) {
                shock.setValue(shockSwitch);
            }
            }
            break;
            }
            default: {
                // Example: index 4 or index 8 ends here, reading mboundView9 and writing
                // isTeamBanner whichever view changed.
                boolean teamBannerChecked = binding.mboundView9.isChecked();
                NotificationSetViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                MutableLiveData<Boolean> teamBanner = viewModel.isTeamBanner();
                if (teamBanner != null) {
                teamBanner.setValue(teamBannerChecked);
            }
            }
                break;
            }
            }
            }
            }
