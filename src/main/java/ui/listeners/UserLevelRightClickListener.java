/*
 * Hands each click to UserLevelViewModel.clickRight along with the clicked view; value must be set
 * before clicks arrive.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.UserLevelViewModel;

public final class UserLevelRightClickListener implements View.OnClickListener{
            public UserLevelViewModel value;
            @Override
            public void onClick(View view) {
            value.clickRight(view);
            }
            }
