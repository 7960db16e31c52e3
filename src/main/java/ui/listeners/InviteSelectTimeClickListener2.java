/*
 * Relays every click to InviteViewModel.clickSelectTime, passing the clicked view; value must be
 * set before clicks arrive.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.InviteViewModel;

public final class InviteSelectTimeClickListener2 implements View.OnClickListener{
            public InviteViewModel value;
            @Override
            public void onClick(View view) {
            value.clickSelectTime(view);
            }
            }
