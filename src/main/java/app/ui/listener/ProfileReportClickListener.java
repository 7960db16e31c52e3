/*
 * Passes each click and its view to viewModel.report; viewModel must be assigned before the view
 * is clicked.
 */
package app.ui.listener;

public final class ProfileReportClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.ProfileSettingModel viewModel;

        @Override
        public void onClick(android.view.View view) { this.viewModel.report(view);  }
}
