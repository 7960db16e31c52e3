/*
 * Forwards every click to value.backClick(view); value must be set first, or this throws.
 */
package app.ui.listener;

public final class TeamSettingBackClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.team.TeamSettingModel value;
    @Override
    public void onClick(android.view.View view) {
        this.value.backClick(view);
    }
}
