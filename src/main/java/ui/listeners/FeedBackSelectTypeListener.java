/*
 * Passes each click and its view to clickSelectType on the assigned view model; value must be set
 * first.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.FeedBackViewModel;

public final class FeedBackSelectTypeListener implements View.OnClickListener{
    public FeedBackViewModel value;
    @Override
    public void onClick(View view) {
        this.value.clickSelectType(view);
    }
}
