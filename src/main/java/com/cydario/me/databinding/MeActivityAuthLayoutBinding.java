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
 * View binding of me_activity_auth_layout.xml: the views its screen reads, by their ids.
 */
public final class MeActivityAuthLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout smsLayout;
    public final TextView tvPhoneTip;
    public final LinearLayout questionLayout;

    public static MeActivityAuthLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MeActivityAuthLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.me_activity_auth_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeActivityAuthLayoutBinding bind(View rootView) {
        int id;
        id = R.id.smsLayout;
        LinearLayout smsLayout = ViewBindings.findChildViewById(rootView, id);
        if (smsLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvPhoneTip;
        TextView tvPhoneTip = ViewBindings.findChildViewById(rootView, id);
        if (tvPhoneTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.questionLayout;
        LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
        if (questionLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MeActivityAuthLayoutBinding((LinearLayout) rootView, smsLayout, tvPhoneTip, questionLayout);
    }

    public MeActivityAuthLayoutBinding(LinearLayout rootView, LinearLayout smsLayout, TextView tvPhoneTip, LinearLayout questionLayout) {
        this.rootView = rootView;
        this.smsLayout = smsLayout;
        this.tvPhoneTip = tvPhoneTip;
        this.questionLayout = questionLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
