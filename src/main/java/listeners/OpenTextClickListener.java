package listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.VipViewModel;

/**
 * A click of the VIP centre fragment's binding: the open/renew button: pay or renewal dialog (VipViewModel.openVip). The binding sets
 * viewModel before the first click.
 */
public final class OpenTextClickListener implements View.OnClickListener {
    public VipViewModel viewModel;

    @Override
    public void onClick(View view) {
        this.viewModel.openVip(view);
    }
}
