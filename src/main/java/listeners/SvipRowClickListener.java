package listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.VipViewModel;

/**
 * A click of the VIP centre fragment's binding: the dress-up row: the bubble store (VipViewModel.clickDressUp). The binding sets
 * viewModel before the first click.
 */
public final class SvipRowClickListener implements View.OnClickListener {
    public VipViewModel viewModel;

    @Override
    public void onClick(View view) {
        this.viewModel.clickDressUp(view);
    }
}
