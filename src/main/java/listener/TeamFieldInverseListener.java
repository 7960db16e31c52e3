package listener;

import androidx.databinding.InverseBindingListener;

import com.cydario.main.databinding.ActivityAddTeamApplyLayoutBindingImpl;
import com.cydario.main.databinding.ActivityCreateTeamLayoutBindingImpl;
import com.cydario.main.ui.viewmodel.team.CreateTeamViewModel;
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel;

/**
 * Two-way bindings of the group screens: when the bound view changes, its state goes back into the
 * view model. selector 28: the join-approval switch into isApply; 29: the new group's name into
 * teamName.
 */
public final class TeamFieldInverseListener implements InverseBindingListener {
    public final Object binding;
    public final int selector;

    public TeamFieldInverseListener(Object binding, int selector) {
        this.binding = binding;
        this.selector = selector;
    }

    @Override
    public void onChange() {
        if (selector == 28) {
            ActivityAddTeamApplyLayoutBindingImpl b = (ActivityAddTeamApplyLayoutBindingImpl) binding;
            TeamManagerViewModel viewModel = b.viewModel;
            if (viewModel != null) {
                viewModel.isApply().setValue(b.applySwitch.isChecked());
            }
        } else if (selector == 29) {
            ActivityCreateTeamLayoutBindingImpl b = (ActivityCreateTeamLayoutBindingImpl) binding;
            CreateTeamViewModel viewModel = b.mViewModel;
            if (viewModel != null) {
                viewModel.getTeamName().setValue(b.mboundView2.getText());
            }
        }
    }
}
