/*
 * Forwards each click and its view to viewModel.clickSelectTime; assign viewModel before the first
 * click can happen.
 */
package app.ui.listener;

public final class TeamManagerTimeClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel;
        @Override
        public void onClick(android.view.View view) { this.viewModel.clickSelectTime(view);  }
}
