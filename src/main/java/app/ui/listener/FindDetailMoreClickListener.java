/*
 * Routes each click and its view to viewModel.moreClick; viewModel must be assigned before the
 * view is clicked.
 */
package app.ui.listener;

public final class FindDetailMoreClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.FindDetailViewModel viewModel;
        @Override
        public void onClick(android.view.View view) { this.viewModel.moreClick(view);  }
}
