/*
 * Forwards each click to VipViewModel.backClick with the clicked view; value must be set before
 * clicks arrive.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.VipViewModel;

public final class VipBackClickListener implements View.OnClickListener{
            public VipViewModel value;
            @Override
            public void onClick(View view) {
            value.backClick(view);
            }
            }
