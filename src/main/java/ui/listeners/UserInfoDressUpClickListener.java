/*
 * Hands each click to UserInfoViewModel.clickDressUp along with the clicked view; value must be
 * set before clicks arrive.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.UserInfoViewModel;

public final class UserInfoDressUpClickListener implements View.OnClickListener{
            public UserInfoViewModel value;
            @Override
            public void onClick(View view) {
            value.clickDressUp(view);
            }
            }
