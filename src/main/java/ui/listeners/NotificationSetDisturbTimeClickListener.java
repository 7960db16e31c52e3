/*
 * Forwards each click to NotificationSetViewModel.clickDisturbTime with the clicked view; value
 * must be assigned before any click.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.NotificationSetViewModel;

public final class NotificationSetDisturbTimeClickListener implements View.OnClickListener{
            public NotificationSetViewModel value;
            @Override
            public void onClick(View view) {
            value.clickDisturbTime(view);
            }
            }
