/*
 * Routes each click with its view to viewModel.clickSelectCover; set viewModel before the first
 * click can happen.
 */
package app.ui.listener;

public final class BlessingBagCoverClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel viewModel;
        @Override
        public void onClick(android.view.View view) { this.viewModel.clickSelectCover(view);  }
}
