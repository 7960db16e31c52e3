package app.ui.listener;

public final class TeamManagerSetManagerClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel;
    @Override
    public void onClick(android.view.View view) {
        // viewModel must be set before the first click; it is not null-checked.
        this.viewModel.clickSetManager(view);
    }
}
