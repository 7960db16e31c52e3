/*
 * Binds an already inflated view tree. There is no inflate method, so the caller inflates the
 * layout and passes its root to bind, which looks up the close icon and the colour list and wraps
 * them.
 */
package com.cydario.commonlib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydario.commonlib.R;

/**
 * The root is a LinearLayout, ivClose (the close icon) and mRecyclerView (the colours) are its
 * children, and getRoot returns the root, not either child.
 */
public final class WatermarkCameraSelectColorLayoutBinding implements ViewBinding {
    public final ImageView ivClose;
    public final RecyclerView mRecyclerView;
    public final LinearLayout rootView;

    public static WatermarkCameraSelectColorLayoutBinding bind(View root) {
        int id = R.id.ivClose;
        // Typed lookup: a view of another type under ivClose throws ClassCastException at the
        // assignment instead of reaching the null check.
        ImageView ivClose = ViewBindings.findChildViewById(root, id);
        if (ivClose != null) {
            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(root, id);
            if (mRecyclerView != null) {
                // root must be a LinearLayout, or this cast throws ClassCastException.
                return new WatermarkCameraSelectColorLayoutBinding((LinearLayout) root, ivClose, mRecyclerView);
            }
        }
        // Reports ivClose if it is missing, and mRecyclerView otherwise.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Parameter names differ from the fields: colorImage fills ivClose and colorRecyclerView fills
     * mRecyclerView.
     */
    public WatermarkCameraSelectColorLayoutBinding(LinearLayout rootView, ImageView colorImage, RecyclerView colorRecyclerView) {
        this.rootView = rootView;
        this.ivClose = colorImage;
        this.mRecyclerView = colorRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
