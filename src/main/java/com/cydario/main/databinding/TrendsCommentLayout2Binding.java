package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of trends_comment_layout2.xml: the views its screen reads, by their ids.
 */
public final class TrendsCommentLayout2Binding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.LinearLayout clickComment;
    public final android.widget.ImageView ivAvatarSelf2;
    public final android.widget.TextView etComment;
    public final android.widget.TextView tvZan;
    public final android.widget.TextView tvCurrency;
    public final android.widget.TextView tvCollect;

    public static TrendsCommentLayout2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TrendsCommentLayout2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.trends_comment_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TrendsCommentLayout2Binding bind(View rootView) {
        int id;
        id = R.id.clickComment;
        android.widget.LinearLayout clickComment = ViewBindings.findChildViewById(rootView, id);
        if (clickComment == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivAvatarSelf2;
        android.widget.ImageView ivAvatarSelf2 = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatarSelf2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etComment;
        android.widget.TextView etComment = ViewBindings.findChildViewById(rootView, id);
        if (etComment == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvZan;
        android.widget.TextView tvZan = ViewBindings.findChildViewById(rootView, id);
        if (tvZan == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCurrency;
        android.widget.TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
        if (tvCurrency == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCollect;
        android.widget.TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
        if (tvCollect == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new TrendsCommentLayout2Binding((android.widget.LinearLayout) rootView, clickComment, ivAvatarSelf2, etComment, tvZan, tvCurrency, tvCollect);
    }

    public TrendsCommentLayout2Binding(android.widget.LinearLayout rootView, android.widget.LinearLayout clickComment, android.widget.ImageView ivAvatarSelf2, android.widget.TextView etComment, android.widget.TextView tvZan, android.widget.TextView tvCurrency, android.widget.TextView tvCollect) {
        this.rootView = rootView;
        this.clickComment = clickComment;
        this.ivAvatarSelf2 = ivAvatarSelf2;
        this.etComment = etComment;
        this.tvZan = tvZan;
        this.tvCurrency = tvCurrency;
        this.tvCollect = tvCollect;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
