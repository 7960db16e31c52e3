/*
 * Base for the group-selection screen binding. It holds the labels view, the tag edit box and the
 * GroupFriendViewModel that a subclass binds.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydario.commonlib.widget.label.LabelsView;
import com.cydario.commonlib.widget.tagedit.TagsEditText;
import com.cydario.main.ui.viewmodel.GroupFriendViewModel;

public abstract class ActivitySelectGroupBinding extends ViewDataBinding {
    public GroupFriendViewModel mViewModel;
    public final LabelsView labelsView;
    public final TagsEditText tagsEditText;

    public ActivitySelectGroupBinding(Object _bindingComponent, View _root, LabelsView labelsView,
        TagsEditText tagsEditText) {
        // The 1 is the number of observable slots; the subclass registers the group name LiveData
        // in slot 0.
        super(_bindingComponent, _root, 1);
        this.labelsView = labelsView;
        this.tagsEditText = tagsEditText;
    }

    public abstract void setViewModel(GroupFriendViewModel viewModel);

    public GroupFriendViewModel getViewModel() {
        return mViewModel;
    }
}
