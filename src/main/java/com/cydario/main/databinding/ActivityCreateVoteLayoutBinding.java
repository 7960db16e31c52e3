package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_create_vote_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityCreateVoteLayoutBinding implements ViewBinding {
    public final ScrollView rootView;
    public final EditText etTitle;
    public final RecyclerView mRecyclerView;
    public final TextView tvAddOption;
    public final TextView tvBatchAdd;
    public final TextView tvChoice;
    public final TextView tvDeadline;
    public final Switch switchAnonymous;
    public final Switch switchCreatorNotVote;
    public final TextView tvLookPermission;

    public static ActivityCreateVoteLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCreateVoteLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_vote_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCreateVoteLayoutBinding bind(View rootView) {
        int id;
        id = R.id.etTitle;
        EditText etTitle = ViewBindings.findChildViewById(rootView, id);
        if (etTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvAddOption;
        TextView tvAddOption = ViewBindings.findChildViewById(rootView, id);
        if (tvAddOption == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvBatchAdd;
        TextView tvBatchAdd = ViewBindings.findChildViewById(rootView, id);
        if (tvBatchAdd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvChoice;
        TextView tvChoice = ViewBindings.findChildViewById(rootView, id);
        if (tvChoice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvDeadline;
        TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
        if (tvDeadline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.switchAnonymous;
        Switch switchAnonymous = ViewBindings.findChildViewById(rootView, id);
        if (switchAnonymous == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.switchCreatorNotVote;
        Switch switchCreatorNotVote = ViewBindings.findChildViewById(rootView, id);
        if (switchCreatorNotVote == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvLookPermission;
        TextView tvLookPermission = ViewBindings.findChildViewById(rootView, id);
        if (tvLookPermission == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityCreateVoteLayoutBinding((ScrollView) rootView, etTitle, mRecyclerView, tvAddOption, tvBatchAdd, tvChoice, tvDeadline, switchAnonymous, switchCreatorNotVote, tvLookPermission);
    }

    public ActivityCreateVoteLayoutBinding(ScrollView rootView, EditText etTitle, RecyclerView mRecyclerView, TextView tvAddOption, TextView tvBatchAdd, TextView tvChoice, TextView tvDeadline, Switch switchAnonymous, Switch switchCreatorNotVote, TextView tvLookPermission) {
        this.rootView = rootView;
        this.etTitle = etTitle;
        this.mRecyclerView = mRecyclerView;
        this.tvAddOption = tvAddOption;
        this.tvBatchAdd = tvBatchAdd;
        this.tvChoice = tvChoice;
        this.tvDeadline = tvDeadline;
        this.switchAnonymous = switchAnonymous;
        this.switchCreatorNotVote = switchCreatorNotVote;
        this.tvLookPermission = tvLookPermission;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
