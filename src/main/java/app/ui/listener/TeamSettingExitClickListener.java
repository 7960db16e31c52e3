/*
 * Forwards each click to viewModel.exitTeam with the clicked view; the viewModel field must be
 * assigned first.
 */
package app.ui.listener;

public final class TeamSettingExitClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.team.TeamSettingModel viewModel;
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.exitTeam(view);
        }
    }
