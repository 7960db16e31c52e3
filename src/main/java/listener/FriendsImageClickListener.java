package listener;

import android.app.Activity;
import android.view.View;

import com.cydario.main.ui.viewmodel.FriendsViewModel;

/**
 * The friend picker's back arrow (bound by ActivitySelectFriendLayoutBindingImpl): closes the picker.
 */
public final class FriendsImageClickListener implements View.OnClickListener {
    public FriendsViewModel viewModel;

    @Override
    public void onClick(View v) {
        if (v.getContext() instanceof Activity) {
            ((Activity) v.getContext()).finish();
        }
    }
}
