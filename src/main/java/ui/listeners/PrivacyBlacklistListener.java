/*
 * Passes each click and its view to clickBlacklist on the assigned view model; value must be set
 * first.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.PrivacySetViewModel;

public final class PrivacyBlacklistListener implements View.OnClickListener{
    public PrivacySetViewModel value;
    @Override
    public void onClick(View view) {
        this.value.clickBlacklist(view);
    }
}
