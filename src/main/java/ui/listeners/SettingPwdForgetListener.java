/*
 * Passes each click and its view to clickForgetPwd on the assigned view model; value must be set
 * first.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.SettingPwdViewModel;

public final class SettingPwdForgetListener implements View.OnClickListener{
    public SettingPwdViewModel value;
    @Override
    public void onClick(View view) {
        this.value.clickForgetPwd(view);
    }
}
