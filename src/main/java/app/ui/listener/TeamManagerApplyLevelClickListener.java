/*
 * Forwards each click to viewModel.clickTeamApplyLevel with the clicked view; the viewModel field
 * must be assigned beforehand.
 */
package app.ui.listener;

public final class TeamManagerApplyLevelClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel;
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.clickTeamApplyLevel(view);
        }
    }
