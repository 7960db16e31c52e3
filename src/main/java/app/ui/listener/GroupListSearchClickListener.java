/*
 * Passes every click and its view to viewModel.goSearchClick; viewModel has to be set before any
 * click arrives.
 */
package app.ui.listener;

public final class GroupListSearchClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.team.GroupListViewModel viewModel;
        @Override
        public void onClick(android.view.View view) { this.viewModel.goSearchClick(view);  }
}
