/*
 * Forwards every click to viewModel.openLeftMenu(view); viewModel must be set first, or a null
 * field throws.
 */
package app.ui.listener;

public final class HomeOpenLeftMenuClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.main.HomeViewModel viewModel;
    @Override
    public void onClick(android.view.View view) {
        this.viewModel.openLeftMenu(view);
    }
}
