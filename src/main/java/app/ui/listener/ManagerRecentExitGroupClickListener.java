/*
 * Forwards every click and its view to value.clickExitGroup; the field value must be set before
 * any click.
 */
package app.ui.listener;

public final class ManagerRecentExitGroupClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel value;
        @Override
        public void onClick(android.view.View view) { this.value.clickExitGroup(view);  }
}
