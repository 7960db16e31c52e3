/*
 * Inflates or wraps the level-acceleration layout and exposes its NestedScrollView root and two
 * lists. inflate never attaches through the inflater; it adds the root with addView when asked and
 * then calls bind. bind looks up both lists by id and throws on the first one missing.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_level_accaleration_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityLevelAccalerationLayoutBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final RecyclerView mSvipRv;
    public final RecyclerView mVipRv;

    public static ActivityLevelAccalerationLayoutBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is created without parent-based layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityLevelAccalerationLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. It is needed as non-null
        // only when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_level_accaleration_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLevelAccalerationLayoutBinding bind(View rootView) {
        int id;
        id = R.id.mSvipRv;
        RecyclerView mSvipRv = ViewBindings.findChildViewById(rootView, id);
        // mSvipRv is checked before mVipRv, so the exception message names whichever of them is
        // found missing first.
        if (mSvipRv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mVipRv;
        RecyclerView mVipRv = ViewBindings.findChildViewById(rootView, id);
        if (mVipRv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Unlike the other screens, this root is cast to NestedScrollView, so the layout's top
        // view must be one.
        return new ActivityLevelAccalerationLayoutBinding((NestedScrollView) rootView, mSvipRv, mVipRv);
    }

    public ActivityLevelAccalerationLayoutBinding(NestedScrollView rootView, RecyclerView mSvipRv, RecyclerView mVipRv) {
        this.rootView = rootView;
        this.mSvipRv = mSvipRv;
        this.mVipRv = mVipRv;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
