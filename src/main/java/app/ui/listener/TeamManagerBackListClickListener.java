/*
 * Forwards each click to viewModel.clickBackList(view), as TeamManagerBackListButtonClickListener
 * does; viewModel must be set first.
 */
package app.ui.listener;

public final class TeamManagerBackListClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel;
    @Override
    public void onClick(android.view.View view) {
        this.viewModel.clickBackList(view);
    }
}
