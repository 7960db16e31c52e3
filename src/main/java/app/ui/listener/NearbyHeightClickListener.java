/*
 * Passes each click with its view to viewModel.clickHeight; viewModel has to be assigned before
 * any click arrives.
 */
package app.ui.listener;

public final class NearbyHeightClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.near.NearbyViewModel viewModel;
        @Override
        public void onClick(android.view.View view) { this.viewModel.clickHeight(view);  }
}
