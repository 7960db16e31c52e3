/*
 * Forwards every click, with its view, to backClick on the view model held in value.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.FeedBackViewModel;

public final class FeedBackBackListener implements View.OnClickListener{
    public FeedBackViewModel value;
    @Override
    public void onClick(View view) {
        this.value.backClick(view);
    }
}
