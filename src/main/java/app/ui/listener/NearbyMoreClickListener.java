/*
 * Forwards every click to value.moreClick(view); value must be set first, or this throws.
 */
package app.ui.listener;

public final class NearbyMoreClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.near.NearbyViewModel value;
    @Override
    public void onClick(android.view.View view) {
        this.value.moreClick(view);
    }
}
