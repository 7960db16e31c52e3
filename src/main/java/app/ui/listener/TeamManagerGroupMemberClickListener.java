package app.ui.listener;

public final class TeamManagerGroupMemberClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel;
    @Override
    public void onClick(android.view.View view) {
        // viewModel must be set before the first click, or this throws.
        this.viewModel.clickGroupMemberActivity(view);
    }
}
