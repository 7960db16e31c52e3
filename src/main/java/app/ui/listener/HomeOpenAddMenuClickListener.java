/*
 * Forwards each click to viewModel.openAddMenu with the clicked view; the viewModel field must be
 * assigned first.
 */
package app.ui.listener;

public final class HomeOpenAddMenuClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.main.HomeViewModel viewModel;
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.openAddMenu(view);
        }
    }
