package callbacks;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.cydario.me.databinding.ActivityFeedBackLayoutBindingImpl;
import com.cydario.me.ui.viewmodule.FeedBackViewModel;

/**
 * Two-way text binding of the feedback screen's report box (selector 11): its text goes back into
 * FeedBackViewModel.reportContent, whose setValue recomputes whether the report can be sent.
 */
public final class OnTextChange implements InverseBindingListener {
    public final Object binding;
    public final int selector;

    public OnTextChange(Object binding, int selector) {
        this.binding = binding;
        this.selector = selector;
    }

    @Override
    public void onChange() {
        if (selector == 11) {
            ActivityFeedBackLayoutBindingImpl b = (ActivityFeedBackLayoutBindingImpl) binding;
            FeedBackViewModel viewModel = b.viewModel;
            if (viewModel != null) {
                MutableLiveData<CharSequence> field = viewModel.getReportContent();
                if (field != null) {
                    field.setValue(b.etReport.getText());
                }
            }
        }
    }
}
