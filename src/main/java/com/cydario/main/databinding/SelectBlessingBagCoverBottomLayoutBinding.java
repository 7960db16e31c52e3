package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of select_blessing_bag_cover_bottom_layout.xml: the views its screen reads, by their ids.
 */
public final class SelectBlessingBagCoverBottomLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvOk;

    public static SelectBlessingBagCoverBottomLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelectBlessingBagCoverBottomLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.select_blessing_bag_cover_bottom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectBlessingBagCoverBottomLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvOk;
        TextView tvOk = ViewBindings.findChildViewById(rootView, id);
        if (tvOk == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new SelectBlessingBagCoverBottomLayoutBinding((LinearLayout) rootView, tvOk);
    }

    public SelectBlessingBagCoverBottomLayoutBinding(LinearLayout rootView, TextView tvOk) {
        this.rootView = rootView;
        this.tvOk = tvOk;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
