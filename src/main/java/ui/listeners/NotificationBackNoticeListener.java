/*
 * Passes each click and its view to clickBackNotice on the assigned view model; value must be set
 * first.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.NotificationSetViewModel;

public final class NotificationBackNoticeListener implements View.OnClickListener{
    public NotificationSetViewModel value;
    @Override
    public void onClick(View view) {
        this.value.clickBackNotice(view);
    }
}
