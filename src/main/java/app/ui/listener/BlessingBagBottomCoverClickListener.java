package app.ui.listener;

public final class BlessingBagBottomCoverClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel viewModel;
    @Override
    public void onClick(android.view.View view) {
        // The view model must be assigned to viewModel before clicks arrive; null throws.
        this.viewModel.clickSelectBottomCover(view);
    }
}
