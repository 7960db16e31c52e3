/*
 * Relays each click to value.backClick(view); value must be assigned before any click, or this
 * throws.
 */
package app.ui.listener;

public final class AddFriendBackClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.AddFriendViewModel value;
    @Override
    public void onClick(android.view.View view) {
        this.value.backClick(view);
    }
}
