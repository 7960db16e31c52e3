/*
 * Forwards every click to value.clickTeamNotice(view); value must be set first, since a null field
 * throws.
 */
package app.ui.listener;

public final class TeamSettingNoticeClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.team.TeamSettingModel value;
    @Override
    public void onClick(android.view.View view) {
        this.value.clickTeamNotice(view);
    }
}
