/*
 * Passes each click and its view to clickSafeSchool on the assigned view model; value must be set
 * first.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.SecuritySetViewModel;

public final class SecuritySafeSchoolListener implements View.OnClickListener{
    public SecuritySetViewModel value;
    @Override
    public void onClick(View view) {
        this.value.clickSafeSchool(view);
    }
}
