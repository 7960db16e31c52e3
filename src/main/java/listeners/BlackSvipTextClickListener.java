package listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.VipViewModel;

/**
 * A click of the VIP centre fragment's binding: the invisibility row: the invisibility list (VipViewModel.clickStealth). The binding sets
 * viewModel before the first click.
 */
public final class BlackSvipTextClickListener implements View.OnClickListener {
    public VipViewModel viewModel;

    @Override
    public void onClick(View view) {
        this.viewModel.clickStealth(view);
    }
}
