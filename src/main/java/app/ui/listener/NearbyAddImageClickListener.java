/*
 * Forwards every click to value.addImageClick(view); value must be set first, since a null field
 * throws.
 */
package app.ui.listener;

public final class NearbyAddImageClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.near.NearbyViewModel value;
    @Override
    public void onClick(android.view.View view) {
        this.value.addImageClick(view);
    }
}
