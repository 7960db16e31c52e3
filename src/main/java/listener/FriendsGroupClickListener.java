package listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.FriendsViewModel;

/**
 * The friend picker's friend-groups entry (bound by ActivitySelectFriendLayoutBindingImpl): opens the friend groups to pick from.
 */
public final class FriendsGroupClickListener implements View.OnClickListener {
    public FriendsViewModel viewModel;

    @Override
    public void onClick(View v) {
        viewModel.friendGroup(v);
    }
}
