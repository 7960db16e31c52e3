/*
 * Forwards every click, with its view, to clickItem1 on the view model held in value.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.GeneralSetViewModel;

public final class GeneralItem1Listener implements View.OnClickListener{
    public GeneralSetViewModel value;
    @Override
    public void onClick(View view) {
        this.value.clickItem1(view);
    }
}
