package listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.VipViewModel;

/**
 * A click of the VIP centre fragment's binding: the privileges text: the privilege comparison page (VipViewModel.privilegeClick). The binding sets
 * viewModel before the first click.
 */
public final class SvipTextClickListener implements View.OnClickListener {
    public VipViewModel viewModel;

    @Override
    public void onClick(View view) {
        this.viewModel.privilegeClick(view);
    }
}
