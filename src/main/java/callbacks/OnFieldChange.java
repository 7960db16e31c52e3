package callbacks;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.cydario.me.databinding.ActivityEditUserInfoBindingImpl;
import com.cydario.me.databinding.ActivityFeedBackLayoutBindingImpl;
import com.cydario.me.ui.viewmodule.FeedBackViewModel;
import com.cydario.me.ui.viewmodule.UserInfoViewModel;

/**
 * Two-way text binding of me's edit fields: when the bound edit text changes, its text goes back
 * into the view model. selector 7: the profile edit box (nickname, signature ...) into
 * UserInfoViewModel.editKeyWord; 8: the feedback screen's phone box into FeedBackViewModel.phoneContent.
 */
public final class OnFieldChange implements InverseBindingListener {
    public final Object binding;
    public final int selector;

    public OnFieldChange(Object binding, int selector) {
        this.binding = binding;
        this.selector = selector;
    }

    @Override
    public void onChange() {
        if (selector == 7) {
            ActivityEditUserInfoBindingImpl b = (ActivityEditUserInfoBindingImpl) binding;
            UserInfoViewModel viewModel = b.mViewModel;
            if (viewModel != null) {
                MutableLiveData<CharSequence> field = viewModel.getEditKeyWord();
                if (field != null) {
                    field.setValue(b.etInput.getText());
                }
            }
        } else if (selector == 8) {
            ActivityFeedBackLayoutBindingImpl b = (ActivityFeedBackLayoutBindingImpl) binding;
            FeedBackViewModel viewModel = b.viewModel;
            if (viewModel != null) {
                MutableLiveData<CharSequence> field = viewModel.getPhoneContent();
                if (field != null) {
                    field.setValue(b.etPhone.getText());
                }
            }
        }
    }
}
