package listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.VipViewModel;

/**
 * A click of the VIP centre fragment's binding: the header row (avatar, name, account): the avatar screen (VipViewModel.clickUploadAvatar). The binding sets
 * viewModel before the first click.
 */
public final class TopLayoutClickListener implements View.OnClickListener {
    public VipViewModel viewModel;

    @Override
    public void onClick(View view) {
        this.viewModel.clickUploadAvatar(view);
    }
}
