/*
 * Hands each click with its view to viewModel.addTeamClick on the FindDetailViewModel; viewModel
 * must be set before clicks arrive.
 */
package app.ui.listener;

public final class FindDetailAddTeamClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.FindDetailViewModel viewModel;
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.addTeamClick(view);
        }
}
