/*
 * Binds a layout whose root is a RelativeLayout holding a CheckBox and a TextView. Both inflate
 * overloads lead to bind, which looks the two children up by id and builds the binding; bind can
 * also wrap a root view inflated elsewhere.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of list_bottom_select_all_layout.xml: the views its screen reads, by their ids.
 */
public final class ListBottomSelectAllLayoutBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final CheckBox tvAll;
    public final TextView tvOk;

    public static ListBottomSelectAllLayoutBinding inflate(LayoutInflater inflater) {
        // Null parent and no attaching: the returned root belongs to no container until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    public static ListBottomSelectAllLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false and the view is attached by hand only when asked, so a
        // non-null parent still supplies layout params either way.
        View root = inflater.inflate(R.layout.list_bottom_select_all_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListBottomSelectAllLayoutBinding bind(View rootView) {
        int id;
        // tvAll is checked before tvOk, so when both are missing the exception names tvAll.
        id = R.id.tvAll;
        CheckBox tvAll = ViewBindings.findChildViewById(rootView, id);
        if (tvAll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvOk;
        TextView tvOk = ViewBindings.findChildViewById(rootView, id);
        if (tvOk == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ListBottomSelectAllLayoutBinding((RelativeLayout) rootView, tvAll, tvOk);
    }

    public ListBottomSelectAllLayoutBinding(RelativeLayout rootView, CheckBox tvAll, TextView tvOk) {
        this.rootView = rootView;
        this.tvAll = tvAll;
        this.tvOk = tvOk;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
