/*
 * Forwards every click, with its view, to clickModifyLable on the view model held in value.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.UserInfoViewModel;

public final class UserInfoLabelListener implements View.OnClickListener{
    public UserInfoViewModel value;
    @Override
    public void onClick(View view) {
        this.value.clickModifyLable(view);
    }
}
