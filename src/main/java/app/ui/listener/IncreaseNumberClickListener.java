/*
 * Forwards each click to viewModel.clickGroupExpansionActivity with the clicked view; the
 * viewModel field must be assigned beforehand.
 */
package app.ui.listener;

public final class IncreaseNumberClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.team.IncreaseNumberViewModel viewModel;
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.clickGroupExpansionActivity(view);
        }
    }
