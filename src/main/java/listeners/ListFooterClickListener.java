package listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.VipViewModel;

/**
 * A click of the VIP centre fragment's binding: the list footer: the purchase records (VipViewModel.buyRecords). The binding sets
 * viewModel before the first click.
 */
public final class ListFooterClickListener implements View.OnClickListener {
    public VipViewModel viewModel;

    @Override
    public void onClick(View view) {
        this.viewModel.buyRecords(view);
    }
}
