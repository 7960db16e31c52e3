/*
 * Forwards each click to viewModel.clickCopyPwd with the clicked view; viewModel must be assigned
 * first.
 */
package app.ui.listener;

public final class BlessingBagCopyPwdClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel viewModel;
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.clickCopyPwd(view);
        }
    }
