/*
 * Hands every click with its view to viewModel.clickRemark; viewModel has to be set before the
 * first click.
 */
package app.ui.listener;

public final class ProfileRemarkClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.ProfileSettingModel viewModel;

        @Override
        public void onClick(android.view.View view) { this.viewModel.clickRemark(view);  }
    }
