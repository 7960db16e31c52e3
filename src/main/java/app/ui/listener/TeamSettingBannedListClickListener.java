/*
 * Passes every click and its view to viewModel.bannedListClick; viewModel must be assigned before
 * the first click.
 */
package app.ui.listener;

public final class TeamSettingBannedListClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.team.TeamSettingModel viewModel;
        @Override
        public void onClick(android.view.View view) { this.viewModel.bannedListClick(view);  }
}
