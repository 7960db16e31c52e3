/*
 * Forwards every click to value.clickLable(view); value must be set first, or this throws.
 */
package app.ui.listener;

public final class EditTeamLabelClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.team.EditTeamViewModel value;
    @Override
    public void onClick(android.view.View view) {
        this.value.clickLable(view);
    }
}
