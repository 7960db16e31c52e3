package app.ui.listener;

public final class TeamManagerSetMsgLenClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.team.TeamManagerViewModel value;
    @Override
    public void onClick(android.view.View view) {
        // value needs setting before the first click, or this throws.
        this.value.clickSetMsgLen(view);
    }
}
