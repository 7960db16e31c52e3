package com.cydario.haiou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.haiou.R;

/**
 * View binding of include_shape_bottom_layout.xml: the views the code reads, by their ids.
 */
public final class IncludeShapeBottomLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvCopy;
    public final TextView wechatView;
    public final TextView friendView;
    public final TextView qqView;
    public final TextView qqZoneView;

    public static IncludeShapeBottomLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvCopy;
        TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
        if (tvCopy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.wechat;
        TextView wechatView = ViewBindings.findChildViewById(rootView, id);
        if (wechatView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.friend;
        TextView friendView = ViewBindings.findChildViewById(rootView, id);
        if (friendView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.qq;
        TextView qqView = ViewBindings.findChildViewById(rootView, id);
        if (qqView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.qqzone;
        TextView qqZoneView = ViewBindings.findChildViewById(rootView, id);
        if (qqZoneView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new IncludeShapeBottomLayoutBinding((LinearLayout) rootView, tvCopy, wechatView, friendView, qqView, qqZoneView);
    }

    public IncludeShapeBottomLayoutBinding(LinearLayout rootView, TextView tvCopy, TextView wechatView, TextView friendView, TextView qqView, TextView qqZoneView) {
        this.rootView = rootView;
        this.tvCopy = tvCopy;
        this.wechatView = wechatView;
        this.friendView = friendView;
        this.qqView = qqView;
        this.qqZoneView = qqZoneView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
