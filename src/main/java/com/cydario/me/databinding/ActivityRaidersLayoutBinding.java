/*
 * Wraps activity_raiders_layout, whose root is itself a BaseWebView, in a view binding. Both
 * inflate overloads end in bind, which casts the root and stores it. The rootView and
 * secondWebView fields hold the same web view.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.cydario.commonlib.helper.webview.BaseWebView;
import com.cydario.me.R;

/**
 * View binding of activity_raiders_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityRaidersLayoutBinding implements ViewBinding {
    public final BaseWebView rootView;
    public final BaseWebView secondWebView;

    public static ActivityRaidersLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRaidersLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent supply layout params while attachment depends
        // only on the caller's flag.
        View root = inflater.inflate(R.layout.activity_raiders_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRaidersLayoutBinding bind(View rootView) {
        // There is no child lookup; the cast is the only check and fails with a ClassCastException
        // if the root is not a BaseWebView.
        return new ActivityRaidersLayoutBinding((BaseWebView) rootView);
    }

    public ActivityRaidersLayoutBinding(BaseWebView rootView) {
        this.rootView = rootView;
        this.secondWebView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
