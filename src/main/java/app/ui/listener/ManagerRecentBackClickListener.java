/*
 * Sends each click with its view to backClick on the field named value, which must be assigned
 * first.
 */
package app.ui.listener;

public final class ManagerRecentBackClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel value;
        @Override
        public void onClick(android.view.View view) { this.value.backClick(view);  }
}
