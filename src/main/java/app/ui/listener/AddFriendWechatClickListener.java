/*
 * Forwards every click and its view to viewModel.addWechatClick; viewModel must be set before the
 * first click.
 */
package app.ui.listener;

public final class AddFriendWechatClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.AddFriendViewModel viewModel;
        @Override
        public void onClick(android.view.View view) { this.viewModel.addWechatClick(view);  }
}
