/*
 * Routes every click, with its view, to viewModel.addContactClick; viewModel must be assigned
 * before the first click.
 */
package app.ui.listener;

public final class AddFriendContactClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.AddFriendViewModel viewModel;
        @Override
        public void onClick(android.view.View view) { this.viewModel.addContactClick(view);  }
}
