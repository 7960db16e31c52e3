/*
 * Forwards each click and its view to value.clickSign; value must be set before the first click.
 */
package app.ui.listener;

import android.view.View;

import com.cydario.main.ui.viewmodel.team.EditTeamViewModel;

public final class EditTeamSignListener implements View.OnClickListener {
  public EditTeamViewModel value;

  @Override
  public void onClick(View view) {
    this.value.clickSign(view);
  }
}
