package listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.VipViewModel;

/**
 * A click of the VIP centre fragment's binding: the level entry (and the upgrade row inside it): the VIP grade screen (VipViewModel.clickUpgrade). The binding sets
 * viewModel before the first click.
 */
public final class NoVipLayoutClickListener implements View.OnClickListener {
    public VipViewModel viewModel;

    @Override
    public void onClick(View view) {
        this.viewModel.clickUpgrade(view);
    }
}
