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
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.me.R;

/**
 * View binding of activity_input_un_lock_pwd.xml: the views its screen reads, by their ids.
 */
public final class ActivityInputUnLockPwdBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final HeadImageView ivAvatar;
    public final TextView tvTitle;
    public final TextView tvPassword;
    public final EditText mPasswordView;
    public final TextView tvErrorCount;
    public final TextView tvForget;
    public final RecyclerView mRecyclerView;

    public static ActivityInputUnLockPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInputUnLockPwdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_input_un_lock_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInputUnLockPwdBinding bind(View rootView) {
        int id;
        id = R.id.ivAvatar;
        HeadImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvPassword;
        TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
        if (tvPassword == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mPasswordView;
        EditText mPasswordView = ViewBindings.findChildViewById(rootView, id);
        if (mPasswordView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvErrorCount;
        TextView tvErrorCount = ViewBindings.findChildViewById(rootView, id);
        if (tvErrorCount == null) {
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
        return new ActivityInputUnLockPwdBinding((LinearLayout) rootView, ivAvatar, tvTitle, tvPassword, mPasswordView, tvErrorCount, tvForget, mRecyclerView);
    }

    public ActivityInputUnLockPwdBinding(LinearLayout rootView, HeadImageView ivAvatar, TextView tvTitle, TextView tvPassword, EditText mPasswordView, TextView tvErrorCount, TextView tvForget, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvTitle = tvTitle;
        this.tvPassword = tvPassword;
        this.mPasswordView = mPasswordView;
        this.tvErrorCount = tvErrorCount;
        this.tvForget = tvForget;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
