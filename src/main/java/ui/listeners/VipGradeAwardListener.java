/*
 * Forwards every click, with its view, to clickGradeAward on the view model held in value.
 */
package ui.listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.VipViewModel;

public final class VipGradeAwardListener implements View.OnClickListener{
    public VipViewModel value;
    @Override
    public void onClick(View view) {
        this.value.clickGradeAward(view);
    }
}
