package listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.VipViewModel;

/**
 * A click of the VIP centre fragment's binding: the black-card button: the black-card screen (VipViewModel.openVipBlack). The binding sets
 * viewModel before the first click.
 */
public final class BlackButtonClickListener implements View.OnClickListener {
    public VipViewModel viewModel;

    @Override
    public void onClick(View view) {
        this.viewModel.openVipBlack(view);
    }
}
