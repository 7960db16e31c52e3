/*
 * Forwards each click to viewModel.selectGroupActive with the clicked view; the viewModel field
 * must be assigned beforehand.
 */
package app.ui.listener;

public final class TeamSettingGroupActiveClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.team.TeamSettingModel viewModel;
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.selectGroupActive(view);
        }
    }
