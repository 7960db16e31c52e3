/*
 * Sends each click with its view to viewModel.addQQClick; viewModel has to be set before any click
 * arrives.
 */
package app.ui.listener;

public final class AddFriendQqClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.AddFriendViewModel viewModel;

        @Override
        public void onClick(android.view.View view) { this.viewModel.addQQClick(view);  }
}
