/*
 * Relays every click to LoginSetViewModel.clickEquipmentManagement, passing the clicked view;
 * value must be set before clicks arrive.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.LoginSetViewModel;

public final class LoginSetEquipmentClickListener implements View.OnClickListener{
            public LoginSetViewModel value;
            @Override
            public void onClick(View view) {
            value.clickEquipmentManagement(view);
            }
            }
