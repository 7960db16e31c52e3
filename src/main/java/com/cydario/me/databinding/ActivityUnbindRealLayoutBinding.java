package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_unbind_real_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityUnbindRealLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etName;
    public final EditText etCard;
    public final TextView tvCommit;

    public static ActivityUnbindRealLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUnbindRealLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_unbind_real_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityUnbindRealLayoutBinding bind(View rootView) {
        int id;
        id = R.id.etName;
        EditText etName = ViewBindings.findChildViewById(rootView, id);
        if (etName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etCard;
        EditText etCard = ViewBindings.findChildViewById(rootView, id);
        if (etCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCommit;
        TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
        if (tvCommit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityUnbindRealLayoutBinding((LinearLayout) rootView, etName, etCard, tvCommit);
    }

    public ActivityUnbindRealLayoutBinding(LinearLayout rootView, EditText etName, EditText etCard, TextView tvCommit) {
        this.rootView = rootView;
        this.etName = etName;
        this.etCard = etCard;
        this.tvCommit = tvCommit;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
