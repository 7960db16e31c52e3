/*
 * Forwards every click to value.clickSelectAvatar(view); value must be set first, since a null
 * field throws.
 */
package app.ui.listener;

public final class CreateTeamAvatarClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.team.CreateTeamViewModel value;
    @Override
    public void onClick(android.view.View view) {
        this.value.clickSelectAvatar(view);
    }
}
