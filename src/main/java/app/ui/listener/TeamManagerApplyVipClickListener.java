/*
 * Forwards each click to viewModel.clickTeamApplyVip with the clicked view; the viewModel field
 * must be assigned beforehand.
 */
package app.ui.listener;

public final class TeamManagerApplyVipClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel;
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.clickTeamApplyVip(view);
        }
    }
