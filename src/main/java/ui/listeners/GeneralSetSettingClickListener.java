package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.GeneralSetViewModel;

/**
 * Click on the general settings' top-bar items row: forwards to clickItem6 (the top-bar items
 * screen). viewModel must be set before the first click.
 */
public final class GeneralSetSettingClickListener implements View.OnClickListener {
    public GeneralSetViewModel viewModel;

    @Override
    public void onClick(View view) {
        this.viewModel.clickItem6(view);
    }
}
