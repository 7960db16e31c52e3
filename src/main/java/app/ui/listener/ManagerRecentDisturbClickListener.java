/*
 * Forwards every click to viewModel.clickDisturb(view); viewModel must be set first, or a null
 * field throws.
 */
package app.ui.listener;

public final class ManagerRecentDisturbClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel viewModel;
    @Override
    public void onClick(android.view.View view) {
        this.viewModel.clickDisturb(view);
    }
}
