package com.cydario.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.R;

/**
 * View binding of activity_apply_group_voice_layout.xml: the views the code reads, by their ids.
 */
public final class ActivityApplyGroupVoiceLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llTitleBackLayout;
    public final TextView tvTitleName;
    public final RecyclerView mRecyclerView;
    public final TextView tvJoinCall;
    public final TextView tvEndCall;

    public static ActivityApplyGroupVoiceLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityApplyGroupVoiceLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_apply_group_voice_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityApplyGroupVoiceLayoutBinding bind(View rootView) {
        int id;
        id = R.id.llTitleBackLayout;
        LinearLayout llTitleBackLayout = ViewBindings.findChildViewById(rootView, id);
        if (llTitleBackLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTitleName;
        TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvJoinCall;
        TextView tvJoinCall = ViewBindings.findChildViewById(rootView, id);
        if (tvJoinCall == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvEndCall;
        TextView tvEndCall = ViewBindings.findChildViewById(rootView, id);
        if (tvEndCall == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityApplyGroupVoiceLayoutBinding((LinearLayout) rootView, llTitleBackLayout, tvTitleName, mRecyclerView, tvJoinCall, tvEndCall);
    }

    public ActivityApplyGroupVoiceLayoutBinding(LinearLayout rootView, LinearLayout llTitleBackLayout, TextView tvTitleName, RecyclerView mRecyclerView, TextView tvJoinCall, TextView tvEndCall) {
        this.rootView = rootView;
        this.llTitleBackLayout = llTitleBackLayout;
        this.tvTitleName = tvTitleName;
        this.mRecyclerView = mRecyclerView;
        this.tvJoinCall = tvJoinCall;
        this.tvEndCall = tvEndCall;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
