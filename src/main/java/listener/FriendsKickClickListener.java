package listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.FriendsViewModel;

/**
 * The friend picker's select-a-group entry (bound by ActivitySelectFriendLayoutBindingImpl): picks the members of a group.
 */
public final class FriendsKickClickListener implements View.OnClickListener {
    public FriendsViewModel viewModel;

    @Override
    public void onClick(View v) {
        viewModel.selectGroup(v);
    }
}
