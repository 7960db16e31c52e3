/*
 * Forwards each click to viewModel.clickSex with the clicked view; the viewModel field must be
 * assigned first.
 */
package app.ui.listener;

public final class NearbySexClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.near.NearbyViewModel viewModel;
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.clickSex(view);
        }
    }
