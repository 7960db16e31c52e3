/*
 * Forwards each click to viewModel.addMember with the clicked view; the viewModel field must be
 * assigned first.
 */
package app.ui.listener;

public final class GroupFriendAddMemberClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.GroupFriendViewModel viewModel;
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.addMember(view);
        }
    }
