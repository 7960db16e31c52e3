package listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.FriendsViewModel;

/**
 * The friend picker's title bar's right button (bound by ActivitySelectFriendLayoutBindingImpl): finishes the selection.
 */
public final class FriendsOwnerClickListener implements View.OnClickListener {
    public FriendsViewModel viewModel;

    @Override
    public void onClick(View v) {
        viewModel.selectFinish(v);
    }
}
