/*
 * Forwards each click to VipViewModel.openVip with the clicked view, the same target as
 * VipOpenClickListener; value must be set first.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.VipViewModel;

public final class VipOpenButtonClickListener implements View.OnClickListener{
            public VipViewModel value;
            @Override
            public void onClick(View view) {
            value.openVip(view);
            }
            }
