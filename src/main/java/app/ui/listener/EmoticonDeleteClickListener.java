/*
 * Forwards each click to viewModel.clickDelete with the clicked view; the viewModel field must be
 * assigned first.
 */
package app.ui.listener;

public final class EmoticonDeleteClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.ManageEmoticonViewModel viewModel;
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.clickDelete(view);
        }
    }
