/*
 * Forwards every click to value.searchGroup(view); value must be set first, since a null field
 * throws.
 */
package app.ui.listener;

public final class AddFriendSearchGroupClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.AddFriendViewModel value;
    @Override
    public void onClick(android.view.View view) {
        this.value.searchGroup(view);
    }
}
