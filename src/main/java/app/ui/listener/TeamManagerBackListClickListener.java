package app.ui.listener;

public final class TeamManagerBackListClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.team.TeamManagerViewModel value;
    @Override
    public void onClick(android.view.View view) {
        // Same target as TeamManagerBackListButtonClickListener; value must be set before clicks.
        this.value.clickBackList(view);
    }
}
