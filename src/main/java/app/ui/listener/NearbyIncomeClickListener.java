/*
 * Sends every click and its view to viewModel.clickIncome; viewModel must be set before the first
 * click arrives.
 */
package app.ui.listener;

public final class NearbyIncomeClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.near.NearbyViewModel viewModel;
        @Override
        public void onClick(android.view.View view) { this.viewModel.clickIncome(view);  }
}
