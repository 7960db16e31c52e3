/*
 * Forwards each click to viewModel.clickBackList(view), the same handler
 * TeamManagerBackListClickListener calls; viewModel must be set first.
 */
package app.ui.listener;

public final class TeamManagerBackListButtonClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel;
    @Override
    public void onClick(android.view.View view) {
        this.viewModel.clickBackList(view);
    }
}
