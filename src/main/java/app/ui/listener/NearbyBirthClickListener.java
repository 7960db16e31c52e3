/*
 * Routes every click and its view to viewModel.clickBrith; set viewModel before the view can be
 * clicked at all.
 */
package app.ui.listener;

public final class NearbyBirthClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.near.NearbyViewModel viewModel;
        @Override
        public void onClick(android.view.View view) { this.viewModel.clickBrith(view);  }
}
