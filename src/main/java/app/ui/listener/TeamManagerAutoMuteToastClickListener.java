package app.ui.listener;

public final class TeamManagerAutoMuteToastClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel;
    @Override
    public void onClick(android.view.View view) {
        // viewModel must be set before clicks; a null value throws NullPointerException here.
        this.viewModel.autoMuteToast(view);
    }
}
