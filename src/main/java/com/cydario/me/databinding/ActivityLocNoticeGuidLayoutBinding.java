package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_loc_notice_guid_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityLocNoticeGuidLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final WebView webView;
    public final TextView tvSet;
    public final TextView tvFinish;

    public static ActivityLocNoticeGuidLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLocNoticeGuidLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_loc_notice_guid_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLocNoticeGuidLayoutBinding bind(View rootView) {
        int id;
        id = R.id.webView;
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSet;
        TextView tvSet = ViewBindings.findChildViewById(rootView, id);
        if (tvSet == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvFinish;
        TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
        if (tvFinish == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityLocNoticeGuidLayoutBinding((LinearLayout) rootView, webView, tvSet, tvFinish);
    }

    public ActivityLocNoticeGuidLayoutBinding(LinearLayout rootView, WebView webView, TextView tvSet, TextView tvFinish) {
        this.rootView = rootView;
        this.webView = webView;
        this.tvSet = tvSet;
        this.tvFinish = tvFinish;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
