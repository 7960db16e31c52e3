/*
 * Routes each click and its view to viewModel.recommendedContact; viewModel must be assigned
 * before any click arrives.
 */
package app.ui.listener;

public final class ProfileRecommendClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.ProfileSettingModel viewModel;

        @Override
        public void onClick(android.view.View view) { this.viewModel.recommendedContact(view);  }
}
