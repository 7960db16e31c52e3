/*
 * Forwards each click to the view model's clickDressUp with the clicked view; viewModel must be
 * set before the first click.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.VipViewModel;

public final class VipDressUpClickListener implements View.OnClickListener {
    public VipViewModel viewModel;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.viewModel.clickDressUp(view);
    }
}
