package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_create_relay_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityCreateRelayLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llDeadline;
    public final TextView tvDeadline;
    public final ImageView ivAdd;
    public final TextView tvCount;
    public final EditText etContent;
    public final FrameLayout itemContainer;
    public final LinearLayout createLayout;
    public final TextView tvCreateInfo;
    public final ImageView ivAvatar;

    public static ActivityCreateRelayLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCreateRelayLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_relay_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCreateRelayLayoutBinding bind(View rootView) {
        int id;
        id = R.id.llDeadline;
        LinearLayout llDeadline = ViewBindings.findChildViewById(rootView, id);
        if (llDeadline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvDeadline;
        TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
        if (tvDeadline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivAdd;
        ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
        if (ivAdd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCount;
        TextView tvCount = ViewBindings.findChildViewById(rootView, id);
        if (tvCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etContent;
        EditText etContent = ViewBindings.findChildViewById(rootView, id);
        if (etContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.itemContainer;
        FrameLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
        if (itemContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.createLayout;
        LinearLayout createLayout = ViewBindings.findChildViewById(rootView, id);
        if (createLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCreateInfo;
        TextView tvCreateInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvCreateInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivAvatar;
        ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityCreateRelayLayoutBinding((LinearLayout) rootView, llDeadline, tvDeadline, ivAdd, tvCount, etContent, itemContainer, createLayout, tvCreateInfo, ivAvatar);
    }

    public ActivityCreateRelayLayoutBinding(LinearLayout rootView, LinearLayout llDeadline, TextView tvDeadline, ImageView ivAdd, TextView tvCount, EditText etContent, FrameLayout itemContainer, LinearLayout createLayout, TextView tvCreateInfo, ImageView ivAvatar) {
        this.rootView = rootView;
        this.llDeadline = llDeadline;
        this.tvDeadline = tvDeadline;
        this.ivAdd = ivAdd;
        this.tvCount = tvCount;
        this.etContent = etContent;
        this.itemContainer = itemContainer;
        this.createLayout = createLayout;
        this.tvCreateInfo = tvCreateInfo;
        this.ivAvatar = ivAvatar;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
