/*
 * Hands each click and its view to viewModel.addNearbyClick; assign viewModel before the view can
 * be clicked.
 */
package app.ui.listener;

public final class AddFriendNearbyClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.AddFriendViewModel viewModel;
        @Override
        public void onClick(android.view.View view) { this.viewModel.addNearbyClick(view);  }
}
