package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.widget.SplitEditText;
import com.cydario.me.R;

/**
 * View binding of mine_activity_health_input_pass_layout.xml: the views its screen reads, by their ids.
 */
public final class MineActivityHealthInputPassLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;
    public final SplitEditText tvPass;
    public final TextView tvForget;
    public final TextView tvOk;

    public static MineActivityHealthInputPassLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MineActivityHealthInputPassLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mine_activity_health_input_pass_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MineActivityHealthInputPassLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvPass;
        SplitEditText tvPass = ViewBindings.findChildViewById(rootView, id);
        if (tvPass == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvForget;
        TextView tvForget = ViewBindings.findChildViewById(rootView, id);
        if (tvForget == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvOk;
        TextView tvOk = ViewBindings.findChildViewById(rootView, id);
        if (tvOk == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MineActivityHealthInputPassLayoutBinding((LinearLayout) rootView, tvTitle, tvPass, tvForget, tvOk);
    }

    public MineActivityHealthInputPassLayoutBinding(LinearLayout rootView, TextView tvTitle, SplitEditText tvPass, TextView tvForget, TextView tvOk) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvPass = tvPass;
        this.tvForget = tvForget;
        this.tvOk = tvOk;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
