/*
 * Forwards every click to value.clickNickNameColor(view); value must be set first, or a null field
 * throws.
 */
package app.ui.listener;

public final class EditTeamNickNameColorClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.team.EditTeamViewModel value;
    @Override
    public void onClick(android.view.View view) {
        this.value.clickNickNameColor(view);
    }
}
