/*
 * Forwards every click to value.clickAutoReply(view); value must be set first, or this throws.
 */
package app.ui.listener;

public final class MineAutoReplyClickListener implements android.view.View.OnClickListener{
    public com.cydario.main.ui.viewmodel.MineViewModel value;
    @Override
    public void onClick(android.view.View view) {
        this.value.clickAutoReply(view);
    }
}
