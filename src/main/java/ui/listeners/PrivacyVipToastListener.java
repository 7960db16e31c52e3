/*
 * Forwards every click, with its view, to vipToast on the view model held in value.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.PrivacySetViewModel;

public final class PrivacyVipToastListener implements View.OnClickListener{
    public PrivacySetViewModel value;
    @Override
    public void onClick(View view) {
        this.value.vipToast(view);
    }
}
