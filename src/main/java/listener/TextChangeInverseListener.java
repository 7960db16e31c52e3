package listener;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.cydario.main.databinding.ActiivtyForwardBindingImpl;
import com.cydario.main.databinding.ActivitySelectFriendLayoutBindingImpl;
import com.cydario.main.databinding.ActivitySetGroupBindingImpl;
import com.cydario.main.ui.viewmodel.ForwardViewModel;
import com.cydario.main.ui.viewmodel.FriendsViewModel;
import com.cydario.main.ui.viewmodel.GroupFriendViewModel;

/**
 * Two-way text binding: when the bound edit text changes, its text goes back into the view model.
 * selector 5: the friend picker's search box into words; 6: the remark box of the friend-group
 * settings into mark; 27: the forward picker's search box into words.
 */
public final class TextChangeInverseListener implements InverseBindingListener {
    public final Object binding;
    public final int selector;

    public TextChangeInverseListener(Object binding, int selector) {
        this.binding = binding;
        this.selector = selector;
    }

    @Override
    public void onChange() {
        if (selector == 5) {
            ActivitySelectFriendLayoutBindingImpl b = (ActivitySelectFriendLayoutBindingImpl) binding;
            FriendsViewModel viewModel = b.getViewModel();
            if (viewModel != null) {
                viewModel.getWords().setValue(b.etSearch.getText());
            }
        } else if (selector == 6) {
            ActivitySetGroupBindingImpl b = (ActivitySetGroupBindingImpl) binding;
            GroupFriendViewModel viewModel = b.mViewModel;
            if (viewModel != null) {
                ((MutableLiveData<CharSequence>) viewModel.getMark()).setValue(b.nameEdit.getText());
            }
        } else if (selector == 27) {
            ActiivtyForwardBindingImpl b = (ActiivtyForwardBindingImpl) binding;
            ForwardViewModel viewModel = b.viewModel;
            if (viewModel != null) {
                viewModel.getWords().setValue(b.etSearch.getText());
            }
        }
    }
}
