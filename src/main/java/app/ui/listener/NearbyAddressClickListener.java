/*
 * Hands each click with its view to viewModel.clickAddres; viewModel must be assigned before the
 * first click arrives.
 */
package app.ui.listener;

public final class NearbyAddressClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.near.NearbyViewModel viewModel;
        @Override
        public void onClick(android.view.View view) { this.viewModel.clickAddres(view);  }
}
