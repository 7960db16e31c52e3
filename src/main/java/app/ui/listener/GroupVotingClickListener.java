/*
 * Forwards each click to viewModel.clickVote with the clicked view; the viewModel field must be
 * assigned first.
 */
package app.ui.listener;

public final class GroupVotingClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.team.GroupVotingModel viewModel;
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.clickVote(view);
        }
    }
