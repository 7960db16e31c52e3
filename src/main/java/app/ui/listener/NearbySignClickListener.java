/*
 * Forwards each click with its view to viewModel.clickSign; assign viewModel before the view can
 * be clicked at all.
 */
package app.ui.listener;

public final class NearbySignClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.near.NearbyViewModel viewModel;
        @Override
        public void onClick(android.view.View view) { this.viewModel.clickSign(view);  }
}
