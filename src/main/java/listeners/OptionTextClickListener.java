package listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.VipViewModel;

/**
 * A click of the VIP centre fragment's binding: the name-colour row: the colour dialog (VipViewModel.selectColor). The binding sets
 * viewModel before the first click.
 */
public final class OptionTextClickListener implements View.OnClickListener {
    public VipViewModel viewModel;

    @Override
    public void onClick(View view) {
        this.viewModel.selectColor(view);
    }
}
