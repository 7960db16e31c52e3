/*
 * Forwards each click and its view to value.clickAvater; value must be set before the first click.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.team.EditTeamViewModel;

public final class EditTeamAvatarListener implements View.OnClickListener {
  public EditTeamViewModel value;

  @Override
  public void onClick(View view) {
    this.value.clickAvater(view);
  }
}
