/*
 * Forwards every click to viewModel.clickScreen(view); viewModel must be set first, or a null
 * field throws.
 */
package app.ui.listener;

public final class TeamManagerScreenClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel;
    @Override
    public void onClick(android.view.View view) {
        this.viewModel.clickScreen(view);
    }
}
