/*
 * Forwards each click with its view to viewModel.backClick on the FindDetailViewModel; assign
 * viewModel before the first click arrives.
 */
package app.ui.listener;

public final class FindDetailBackClickListener implements android.view.View.OnClickListener{
          public com.cydario.main.ui.viewmodel.FindDetailViewModel viewModel;
          @Override
          public void onClick(android.view.View view) {
              this.viewModel.backClick(view);
          }
}
