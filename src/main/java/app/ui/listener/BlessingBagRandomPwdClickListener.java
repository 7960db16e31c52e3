/*
 * Forwards each click to viewModel.clickRandomPwd with the clicked view; the viewModel field must
 * be assigned first.
 */
package app.ui.listener;

public final class BlessingBagRandomPwdClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel viewModel;
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.clickRandomPwd(view);
        }
    }
