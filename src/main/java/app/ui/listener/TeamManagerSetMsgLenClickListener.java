/*
 * Forwards every click to viewModel.clickSetMsgLen(view); viewModel must be set first, or a null
 * field throws.
 */
package app.ui.listener;

public final class TeamManagerSetMsgLenClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel;
    @Override
    public void onClick(android.view.View view) {
        this.viewModel.clickSetMsgLen(view);
    }
}
