/*
 * Forwards every click to value.clickAddLable(view); value must be set first, or this throws.
 */
package app.ui.listener;

public final class MineAddLabelClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.MineViewModel value;
    @Override
    public void onClick(android.view.View view) {
        this.value.clickAddLable(view);
    }
}
