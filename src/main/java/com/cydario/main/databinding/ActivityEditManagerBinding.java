package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cydario.commonlib.uikit.view.HeadImageView;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_edit_manager.xml: the views its screen reads, by their ids.
 */
public final class ActivityEditManagerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout addLayoutSuper;
    public final ImageView addImageSuper;
    public final TextView tvSuperManagerCount;
    public final RecyclerView mRecyclerViewSuper;
    public final LinearLayout addLayout;
    public final ImageView addImage;
    public final TextView tvManagerCount;
    public final RecyclerView mRecyclerView;
    public final LinearLayout superManagerLayout;
    public final HeadImageView ivAvatar;
    public final TextView tvName;

    public static ActivityEditManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEditManagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEditManagerBinding bind(View rootView) {
        int id;
        id = R.id.addLayoutSuper;
        LinearLayout addLayoutSuper = ViewBindings.findChildViewById(rootView, id);
        if (addLayoutSuper == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.addImageSuper;
        ImageView addImageSuper = ViewBindings.findChildViewById(rootView, id);
        if (addImageSuper == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSuperManagerCount;
        TextView tvSuperManagerCount = ViewBindings.findChildViewById(rootView, id);
        if (tvSuperManagerCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerViewSuper;
        RecyclerView mRecyclerViewSuper = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerViewSuper == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.addLayout;
        LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
        if (addLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.addImage;
        ImageView addImage = ViewBindings.findChildViewById(rootView, id);
        if (addImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvManagerCount;
        TextView tvManagerCount = ViewBindings.findChildViewById(rootView, id);
        if (tvManagerCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.superManagerLayout;
        LinearLayout superManagerLayout = ViewBindings.findChildViewById(rootView, id);
        if (superManagerLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivAvatar;
        HeadImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityEditManagerBinding((LinearLayout) rootView, addLayoutSuper, addImageSuper, tvSuperManagerCount, mRecyclerViewSuper, addLayout, addImage, tvManagerCount, mRecyclerView, superManagerLayout, ivAvatar, tvName);
    }

    public ActivityEditManagerBinding(LinearLayout rootView, LinearLayout addLayoutSuper, ImageView addImageSuper, TextView tvSuperManagerCount, RecyclerView mRecyclerViewSuper, LinearLayout addLayout, ImageView addImage, TextView tvManagerCount, RecyclerView mRecyclerView, LinearLayout superManagerLayout, HeadImageView ivAvatar, TextView tvName) {
        this.rootView = rootView;
        this.addLayoutSuper = addLayoutSuper;
        this.addImageSuper = addImageSuper;
        this.tvSuperManagerCount = tvSuperManagerCount;
        this.mRecyclerViewSuper = mRecyclerViewSuper;
        this.addLayout = addLayout;
        this.addImage = addImage;
        this.tvManagerCount = tvManagerCount;
        this.mRecyclerView = mRecyclerView;
        this.superManagerLayout = superManagerLayout;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
