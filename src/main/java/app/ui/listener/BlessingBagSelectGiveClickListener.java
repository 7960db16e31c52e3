/*
 * Forwards each click to viewModel.clickSelectGive with the clicked view; the viewModel field must
 * be assigned first.
 */
package app.ui.listener;

public final class BlessingBagSelectGiveClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel viewModel;
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.clickSelectGive(view);
        }
    }
