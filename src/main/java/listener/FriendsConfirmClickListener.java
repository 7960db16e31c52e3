package listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.FriendsViewModel;

/**
 * The friend picker's next button (bound by ActivitySelectFriendLayoutBindingImpl): goes on with the selected friends.
 */
public final class FriendsConfirmClickListener implements View.OnClickListener {
    public FriendsViewModel viewModel;

    @Override
    public void onClick(View v) {
        viewModel.next(v);
    }
}
