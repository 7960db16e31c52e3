/*
 * Forwards every click, with its view, to openVipBlack on the view model held in value.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.VipViewModel;

public final class VipBlackListener implements View.OnClickListener{
    public VipViewModel value;
    @Override
    public void onClick(View view) {
        this.value.openVipBlack(view);
    }
}
