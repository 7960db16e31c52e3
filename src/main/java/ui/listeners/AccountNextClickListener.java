/*
 * Sends each click to AccountManagerViewModel.clickViladNext with the clicked view; value must be
 * set before clicks arrive.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.AccountManagerViewModel;

public final class AccountNextClickListener implements View.OnClickListener{
    public AccountManagerViewModel value;
    @Override
    public void onClick(View view) {
        value.clickViladNext(view);
    }
}
