/*
 * Forwards every click to value.sendMsgClick(view); value must be set first, or this throws.
 */
package app.ui.listener;

public final class NearbySendMsgClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.near.NearbyViewModel value;
    @Override
    public void onClick(android.view.View view) {
        this.value.sendMsgClick(view);
    }
}
