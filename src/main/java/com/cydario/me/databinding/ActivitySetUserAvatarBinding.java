package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_set_user_avatar.xml: the views its screen reads, by their ids.
 */
public final class ActivitySetUserAvatarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout itemTitleBackLayout;
    public final TextView itemTitleName;
    public final TextView itemTitleBackRight;
    public final ImageView matrixImageView;

    public static ActivitySetUserAvatarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySetUserAvatarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_set_user_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySetUserAvatarBinding bind(View rootView) {
        int id;
        id = R.id.itemTitleBackLayout;
        LinearLayout itemTitleBackLayout = ViewBindings.findChildViewById(rootView, id);
        if (itemTitleBackLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.itemTitleName;
        TextView itemTitleName = ViewBindings.findChildViewById(rootView, id);
        if (itemTitleName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.itemTitleBackRight;
        TextView itemTitleBackRight = ViewBindings.findChildViewById(rootView, id);
        if (itemTitleBackRight == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.matrixImageView;
        ImageView matrixImageView = ViewBindings.findChildViewById(rootView, id);
        if (matrixImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivitySetUserAvatarBinding((LinearLayout) rootView, itemTitleBackLayout, itemTitleName, itemTitleBackRight, matrixImageView);
    }

    public ActivitySetUserAvatarBinding(LinearLayout rootView, LinearLayout itemTitleBackLayout, TextView itemTitleName, TextView itemTitleBackRight, ImageView matrixImageView) {
        this.rootView = rootView;
        this.itemTitleBackLayout = itemTitleBackLayout;
        this.itemTitleName = itemTitleName;
        this.itemTitleBackRight = itemTitleBackRight;
        this.matrixImageView = matrixImageView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
