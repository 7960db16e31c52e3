package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.UserInfoViewModel;

/**
 * Click on the profile's background image (activity_user_info, binding 3): forwards to
 * clickUserInfoBg, which offers the background choices. viewModel must be set before the first
 * click.
 */
public final class QrCodeClickListener implements View.OnClickListener {
    public UserInfoViewModel viewModel;

    @Override
    public void onClick(View view) {
        this.viewModel.clickUserInfoBg(view);
    }
}
