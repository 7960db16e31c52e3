package listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.UserInfoViewModel;

/**
 * Click on the avatar row of the profile screen: forwards to clickAvater. viewModel must be set before the
 * first click.
 */
public final class UserInfoAvatarLayoutListener implements View.OnClickListener {
    public UserInfoViewModel viewModel;

    @Override
    public void onClick(View view) {
        this.viewModel.clickAvater(view);
    }
}
