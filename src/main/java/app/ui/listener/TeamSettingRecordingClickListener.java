/*
 * Sends every click and its view to viewModel.lookChatRecordingClick on the TeamSettingModel;
 * assign viewModel before any click.
 */
package app.ui.listener;

public final class TeamSettingRecordingClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.team.TeamSettingModel viewModel;
        @Override
        public void onClick(android.view.View view) { this.viewModel.lookChatRecordingClick(view);  }
}
