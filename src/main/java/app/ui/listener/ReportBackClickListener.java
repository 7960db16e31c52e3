/*
 * Forwards each click to viewModel.backClick with the clicked view; the viewModel field must be
 * assigned first.
 */
package app.ui.listener;

public final class ReportBackClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.chat.ReportViewModel viewModel;
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.backClick(view);
        }
    }
