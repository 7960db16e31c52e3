/*
 * Sends every click and its view to viewModel.clickSelectExp; viewModel has to be assigned before
 * any click arrives.
 */
package app.ui.listener;

public final class BlessingBagExpClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel viewModel;
        @Override
        public void onClick(android.view.View view) { this.viewModel.clickSelectExp(view);  }
}
