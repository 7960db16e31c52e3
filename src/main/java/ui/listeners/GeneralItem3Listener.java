/*
 * Forwards every click, with its view, to clickItem3 on the view model held in value.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.GeneralSetViewModel;

public final class GeneralItem3Listener implements View.OnClickListener{
    public GeneralSetViewModel value;
    @Override
    public void onClick(View view) {
        this.value.clickItem3(view);
    }
}
