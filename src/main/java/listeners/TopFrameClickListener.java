package listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.VipViewModel;

/**
 * A click of the VIP centre fragment's binding: the level frame: the grade reward screen (VipViewModel.clickGradeAward). The binding sets
 * viewModel before the first click.
 */
public final class TopFrameClickListener implements View.OnClickListener {
    public VipViewModel viewModel;

    @Override
    public void onClick(View view) {
        this.viewModel.clickGradeAward(view);
    }
}
