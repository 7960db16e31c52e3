/*
 * Routes each click with its view to viewModel.changeTeamAnnouncement on the TeamSettingModel; set
 * viewModel before any click.
 */
package app.ui.listener;

public final class TeamSettingAnnouncementClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.team.TeamSettingModel viewModel;
        @Override
        public void onClick(android.view.View view) { this.viewModel.changeTeamAnnouncement(view);  }
}
