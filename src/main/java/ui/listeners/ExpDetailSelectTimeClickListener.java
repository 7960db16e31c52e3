/*
 * Relays every click to ExpDetailViewModel.clickSelectTime, passing the clicked view; value must
 * be set before the listener receives clicks.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.ExpDetailViewModel;

public final class ExpDetailSelectTimeClickListener implements View.OnClickListener{
            public ExpDetailViewModel value;
            @Override
            public void onClick(View view) {
            value.clickSelectTime(view);
            }
            }
