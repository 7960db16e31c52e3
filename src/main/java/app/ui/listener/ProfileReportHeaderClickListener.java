/*
 * Sends every click with its view to viewModel.reportHeader; viewModel has to be set before any
 * click arrives.
 */
package app.ui.listener;

public final class ProfileReportHeaderClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.ProfileSettingModel viewModel;

        @Override
        public void onClick(android.view.View view) { this.viewModel.reportHeader(view);  }
}
