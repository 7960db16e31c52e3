/*
 * Passes each click and its view to viewModel.clickCountdown; viewModel must be assigned before
 * the view is clicked.
 */
package app.ui.listener;

public final class BlessingBagCountdownClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel viewModel;
        @Override
        public void onClick(android.view.View view) { this.viewModel.clickCountdown(view);  }
}
