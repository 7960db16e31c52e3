/*
 * Forwards every click to value.lookMoreLable(view); value must be set first, since a null field
 * throws.
 */
package app.ui.listener;

public final class AddFriendLookMoreLabelClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.AddFriendViewModel value;
    @Override
    public void onClick(android.view.View view) {
        this.value.lookMoreLable(view);
    }
}
