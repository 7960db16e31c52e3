/*
 * Forwards each click to viewModel.selectReprotType with the clicked view; the viewModel field
 * must be assigned first.
 */
package app.ui.listener;

public final class ReportTypeClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.chat.ReportViewModel viewModel;
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.selectReprotType(view);
        }
    }
