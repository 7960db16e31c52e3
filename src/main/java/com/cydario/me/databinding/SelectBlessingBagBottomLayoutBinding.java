package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of select_blessing_bag_bottom_layout.xml: the views its screen reads, by their ids.
 */
public final class SelectBlessingBagBottomLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvCount;
    public final TextView tvExp;
    public final TextView tvConfirm;

    public static SelectBlessingBagBottomLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelectBlessingBagBottomLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.select_blessing_bag_bottom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectBlessingBagBottomLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvCount;
        TextView tvCount = ViewBindings.findChildViewById(rootView, id);
        if (tvCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvExp;
        TextView tvExp = ViewBindings.findChildViewById(rootView, id);
        if (tvExp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvConfirm;
        TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
        if (tvConfirm == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new SelectBlessingBagBottomLayoutBinding((LinearLayout) rootView, tvCount, tvExp, tvConfirm);
    }

    public SelectBlessingBagBottomLayoutBinding(LinearLayout rootView, TextView tvCount, TextView tvExp, TextView tvConfirm) {
        this.rootView = rootView;
        this.tvCount = tvCount;
        this.tvExp = tvExp;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
