/*
 * Forwards every click to viewModel.deleteFriend(view); viewModel must be assigned first, since a
 * null field throws.
 */
package app.ui.listener;

public final class ManagerRecentDeleteFriendClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel viewModel;
    @Override
    public void onClick(android.view.View view) {
        this.viewModel.deleteFriend(view);
    }
}
