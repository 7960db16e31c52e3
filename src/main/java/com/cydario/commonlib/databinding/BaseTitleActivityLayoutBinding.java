package com.cydario.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydario.commonlib.R;

/**
 * Binding for the title-bar screens: the bar (left, title, subtitle, right) and the frame below it
 * that holds the screen's own content. The frame is one view under each name the screens use
 * (contentLayout, contentContainer, container, c).
 */
public final class BaseTitleActivityLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RelativeLayout titleLayout;
    public final TextView tvLeft;
    public final TextView tvTitle;
    public final TextView tvTitleSub;
    public final TextView tvRight;
    public final FrameLayout contentLayout;
    public final FrameLayout contentContainer;
    public final FrameLayout container;
    public final FrameLayout c;

    public static BaseTitleActivityLayoutBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.base_title_activity_layout, null, false);
        int id = R.id.titleLayout;
        RelativeLayout titleLayout = (RelativeLayout) ViewBindings.findChildViewById(root, id);
        if (titleLayout != null) {
            id = R.id.tvLeft;
            TextView tvLeft = (TextView) ViewBindings.findChildViewById(root, id);
            if (tvLeft != null) {
                id = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, id);
                if (tvTitle != null) {
                    id = R.id.tvTitleSub;
                    TextView tvTitleSub = (TextView) ViewBindings.findChildViewById(root, id);
                    if (tvTitleSub != null) {
                        id = R.id.tvRight;
                        TextView tvRight = (TextView) ViewBindings.findChildViewById(root, id);
                        if (tvRight != null) {
                            id = R.id.contentLayout;
                            FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(root, id);
                            if (contentLayout != null) {
                                return new BaseTitleActivityLayoutBinding((LinearLayout) root, titleLayout, tvLeft, tvTitle, tvTitleSub, tvRight, contentLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public BaseTitleActivityLayoutBinding(LinearLayout rootView, RelativeLayout titleLayout, TextView tvLeft, TextView tvTitle, TextView tvTitleSub, TextView tvRight, FrameLayout contentLayout) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.tvLeft = tvLeft;
        this.tvTitle = tvTitle;
        this.tvTitleSub = tvTitleSub;
        this.tvRight = tvRight;
        this.contentLayout = contentLayout;
        this.contentContainer = contentLayout;
        this.container = contentLayout;
        this.c = contentLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
