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
 * View binding of activity_team_find_way.xml: the views its screen reads, by their ids.
 */
public final class ActivityTeamFindWayBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Switch cbAllowSearch;
    public final LinearLayout wayLayout;
    public final TextView tvWay;
    public final TextView tvTip;
    /** the same view as cbAllowSearch, under the short name its callers read */
    public final Switch c;
    /** the same view as wayLayout, under the short name its callers read */
    public final LinearLayout d;
    /** the same view as tvWay, under the short name its callers read */
    public final TextView e;
    /** the same view as tvTip, under the short name its callers read */
    public final TextView f;

    public static ActivityTeamFindWayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTeamFindWayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_team_find_way, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTeamFindWayBinding bind(View rootView) {
        int id;
        id = R.id.cbAllowSearch;
        Switch cbAllowSearch = ViewBindings.findChildViewById(rootView, id);
        if (cbAllowSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.wayLayout;
        LinearLayout wayLayout = ViewBindings.findChildViewById(rootView, id);
        if (wayLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvWay;
        TextView tvWay = ViewBindings.findChildViewById(rootView, id);
        if (tvWay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTip;
        TextView tvTip = ViewBindings.findChildViewById(rootView, id);
        if (tvTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityTeamFindWayBinding((LinearLayout) rootView, cbAllowSearch, wayLayout, tvWay, tvTip);
    }

    public ActivityTeamFindWayBinding(LinearLayout rootView, Switch cbAllowSearch, LinearLayout wayLayout, TextView tvWay, TextView tvTip) {
        this.rootView = rootView;
        this.cbAllowSearch = cbAllowSearch;
        this.wayLayout = wayLayout;
        this.tvWay = tvWay;
        this.tvTip = tvTip;
        this.c = cbAllowSearch;
        this.d = wayLayout;
        this.e = tvWay;
        this.f = tvTip;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
