package listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.FriendsViewModel;

/**
 * The friend picker's filter entry (bound by ActivitySelectFriendLayoutBindingImpl): opens the filter (whom not to send to).
 */
public final class FriendsMuteClickListener implements View.OnClickListener {
    public FriendsViewModel viewModel;

    @Override
    public void onClick(View v) {
        viewModel.onSelectFitter(v);
    }
}
