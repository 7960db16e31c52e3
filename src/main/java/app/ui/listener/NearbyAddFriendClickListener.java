/*
 * Forwards each click to viewModel.addFriendClick with the clicked view; the viewModel field must
 * be assigned first.
 */
package app.ui.listener;

public final class NearbyAddFriendClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.near.NearbyViewModel viewModel;
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.addFriendClick(view);
        }
    }
