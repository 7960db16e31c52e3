package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.GroupHousekeepeViewModel;

/**
 * The group-housekeeper card screen's pay button: forwards the click to clickPay (agreement check,
 * then the pay dialog). viewModel is set by the binding before the first click.
 */
public final class GroupHouseCouponClickListener implements View.OnClickListener {
    public GroupHousekeepeViewModel viewModel;

    @Override
    public void onClick(View view) {
        this.viewModel.clickPay(view);
    }
}
