/*
 * Forwards every click to value.clickNickName(view); value must be set first, since a null field
 * throws.
 */
package app.ui.listener;

public final class EditTeamNickNameClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.team.EditTeamViewModel value;
    @Override
    public void onClick(android.view.View view) {
        this.value.clickNickName(view);
    }
}
