/*
 * Forwards each click to viewModel.clickAddTeamWay with the clicked view; the viewModel field must
 * be assigned first.
 */
package app.ui.listener;

public final class TeamManagerAddWayClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel;
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.clickAddTeamWay(view);
        }
    }
