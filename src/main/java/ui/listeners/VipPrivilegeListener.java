/*
 * Forwards every click, with its view, to privilegeClick on the view model held in value.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.VipViewModel;

public final class VipPrivilegeListener implements View.OnClickListener{
    public VipViewModel value;
    @Override
    public void onClick(View view) {
        this.value.privilegeClick(view);
    }
}
