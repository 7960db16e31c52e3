package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.PrivacySetViewModel;

/**
 * Click on the privacy settings' app icon row (avatarLayout): forwards to clickChangeLogo.
 * viewModel must be set before the first click.
 */
public final class AvatarClickListener implements View.OnClickListener {
    public PrivacySetViewModel viewModel;

    @Override
    public void onClick(View view) {
        this.viewModel.clickChangeLogo(view);
    }
}
