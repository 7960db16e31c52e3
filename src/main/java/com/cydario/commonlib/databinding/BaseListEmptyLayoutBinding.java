/*
 * Inflates base_list_empty_layout without a parent and binds its LinearLayout root, the
 * empty-state text and the tvOption text. It throws if either text view is missing.
 */
package com.cydario.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydario.commonlib.R;

public final class BaseListEmptyLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView emptyText;
    public final TextView tvOption;

    public static BaseListEmptyLayoutBinding inflate(LayoutInflater inflater) {
        // The null parent means the root comes back detached, so callers must attach getRoot to a
        // container themselves.
        View root = inflater.inflate(R.layout.base_list_empty_layout, null, false);
        // The emptyText field comes from id tv_empty. The lookup order is tv_empty then tvOption,
        // and id keeps the last one tried for the error message.
        int id = R.id.tv_empty;
        TextView emptyText = (TextView) ViewBindings.findChildViewById(root, id);
        if (emptyText != null) {
            id = R.id.tvOption;
            TextView optionText = (TextView) ViewBindings.findChildViewById(root, id);
            if (optionText != null) {
                return new BaseListEmptyLayoutBinding((LinearLayout) root, emptyText, optionText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public BaseListEmptyLayoutBinding(LinearLayout rootView, TextView emptyText, TextView optionText) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.tvOption = optionText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
