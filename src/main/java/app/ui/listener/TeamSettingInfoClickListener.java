/*
 * Forwards every click to value.clickTeamInfo(view); value must be set first, since a null field
 * throws.
 */
package app.ui.listener;

public final class TeamSettingInfoClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.team.TeamSettingModel value;
    @Override
    public void onClick(android.view.View view) {
        this.value.clickTeamInfo(view);
    }
}
