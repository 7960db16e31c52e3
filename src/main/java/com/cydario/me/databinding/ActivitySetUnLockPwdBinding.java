package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_set_un_lock_pwd.xml: the views its screen reads, by their ids.
 */
public final class ActivitySetUnLockPwdBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;
    public final EditText etPassword;
    public final TextView tvForget;
    public final RecyclerView mRecyclerView;

    public static ActivitySetUnLockPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySetUnLockPwdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_set_un_lock_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySetUnLockPwdBinding bind(View rootView) {
        int id;
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etPassword;
        EditText etPassword = ViewBindings.findChildViewById(rootView, id);
        if (etPassword == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvForget;
        TextView tvForget = ViewBindings.findChildViewById(rootView, id);
        if (tvForget == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivitySetUnLockPwdBinding((LinearLayout) rootView, tvTitle, etPassword, tvForget, mRecyclerView);
    }

    public ActivitySetUnLockPwdBinding(LinearLayout rootView, TextView tvTitle, EditText etPassword, TextView tvForget, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.etPassword = etPassword;
        this.tvForget = tvForget;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
