/*
 * Forwards each click to value.clickSelectJoinWay with the clicked view; the value field must be
 * assigned first.
 */
package app.ui.listener;

public final class CreateTeamJoinWayClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.team.CreateTeamViewModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.clickSelectJoinWay(view);
        }
    }
