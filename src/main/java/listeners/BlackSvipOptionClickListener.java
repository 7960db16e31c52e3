package listeners;

import android.view.View;

import com.cydario.me.ui.viewmodule.VipViewModel;

/**
 * A click of the VIP centre fragment's binding: the call-voice row: the list of who may call (VipViewModel.clickCallVoice). The binding sets
 * viewModel before the first click.
 */
public final class BlackSvipOptionClickListener implements View.OnClickListener {
    public VipViewModel viewModel;

    @Override
    public void onClick(View view) {
        this.viewModel.clickCallVoice(view);
    }
}
