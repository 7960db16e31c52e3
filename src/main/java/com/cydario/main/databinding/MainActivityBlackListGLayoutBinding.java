package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of main_activity_black_list_glayout.xml: the views its screen reads, by their ids.
 */
public final class MainActivityBlackListGLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Switch cbBlackList;
    public final LinearLayout cycleLayout;
    public final TextView tvCycle;
    /** the same view as cycleLayout, under the short name its callers read */
    public final LinearLayout c;
    /** the same view as cbBlackList, under the short name its callers read */
    public final Switch d;
    /** the same view as tvCycle, under the short name its callers read */
    public final TextView e;

    public static MainActivityBlackListGLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivityBlackListGLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_activity_black_list_glayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainActivityBlackListGLayoutBinding bind(View rootView) {
        int id;
        id = R.id.cbBlackList;
        Switch cbBlackList = ViewBindings.findChildViewById(rootView, id);
        if (cbBlackList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.cycleLayout;
        LinearLayout cycleLayout = ViewBindings.findChildViewById(rootView, id);
        if (cycleLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCycle;
        TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
        if (tvCycle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MainActivityBlackListGLayoutBinding((LinearLayout) rootView, cbBlackList, cycleLayout, tvCycle);
    }

    public MainActivityBlackListGLayoutBinding(LinearLayout rootView, Switch cbBlackList, LinearLayout cycleLayout, TextView tvCycle) {
        this.rootView = rootView;
        this.cbBlackList = cbBlackList;
        this.cycleLayout = cycleLayout;
        this.tvCycle = tvCycle;
        this.c = cycleLayout;
        this.d = cbBlackList;
        this.e = tvCycle;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
