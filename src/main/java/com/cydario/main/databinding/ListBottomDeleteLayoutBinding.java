/*
 * Holds the RelativeLayout root of list_bottom_delete_layout together with a select-all CheckBox
 * and two TextViews, one for deleting and one for the selected count. There is only a one-argument
 * inflate; it inflates without a parent and resolves the three ids itself rather than through a
 * separate bind method.
 */
package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydario.main.R;

public final class ListBottomDeleteLayoutBinding implements ViewBinding {

    public final RelativeLayout rootLayout;

    /**
     * Looked up under the id tvAll, even though it is a CheckBox.
     */
    public final CheckBox selectAllCheckBox;
    public final TextView deleteTextView;
    public final TextView selectSizeTextView;

    public ListBottomDeleteLayoutBinding(RelativeLayout rootLayout, CheckBox selectAllCheckBox, TextView deleteTextView, TextView selectSizeTextView) {
        this.rootLayout = rootLayout;
        this.selectAllCheckBox = selectAllCheckBox;
        this.deleteTextView = deleteTextView;
        this.selectSizeTextView = selectSizeTextView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ListBottomDeleteLayoutBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.list_bottom_delete_layout, null, false);
        int id;
        // The cast happens before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException even when all three children exist.
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        id = R.id.tvAll;
        CheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
        if (selectAllCheckbox != null) {
            id = R.id.tvDelete;
            TextView deleteTextView = ViewBindings.findChildViewById(rootView, id);
            if (deleteTextView != null) {
                id = R.id.tvSelectSize;
                TextView selectSizeTextView = ViewBindings.findChildViewById(rootView, id);
                if (selectSizeTextView != null) {
                    return new ListBottomDeleteLayoutBinding(rootLayout, selectAllCheckbox, deleteTextView, selectSizeTextView);
                }
            }
        }
        // Reached only when a lookup fails. id still holds the last id tried, so if tvAll and
        // tvDelete resolve but tvSelectSize does not, the message names tvSelectSize.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
