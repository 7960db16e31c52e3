/*
 * Forwards each click to viewModel.clickClearTop with the clicked view; the viewModel field must
 * be assigned first.
 */
package app.ui.listener;

public final class TeamManagerClearTopClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel;
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.clickClearTop(view);
        }
    }
