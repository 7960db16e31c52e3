package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of fragment_square_laayout.xml: the views its screen reads, by their ids.
 */
public final class FragmentSquareLaayoutBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.TextView findTip;
    public final android.widget.TextView tvCount;
    public final android.widget.TextView tvBanUser;
    public final android.widget.TextView btnAction;
    public final android.widget.LinearLayout bannerLayout;
    public final android.webkit.WebView webview;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;

    public static FragmentSquareLaayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSquareLaayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_square_laayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSquareLaayoutBinding bind(View rootView) {
        int id;
        id = R.id.findTip;
        android.widget.TextView findTip = ViewBindings.findChildViewById(rootView, id);
        if (findTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCount;
        android.widget.TextView tvCount = ViewBindings.findChildViewById(rootView, id);
        if (tvCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvBanUser;
        android.widget.TextView tvBanUser = ViewBindings.findChildViewById(rootView, id);
        if (tvBanUser == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.btnAction;
        android.widget.TextView btnAction = ViewBindings.findChildViewById(rootView, id);
        if (btnAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bannerLayout;
        android.widget.LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
        if (bannerLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.webview;
        android.webkit.WebView webview = ViewBindings.findChildViewById(rootView, id);
        if (webview == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        androidx.recyclerview.widget.RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentSquareLaayoutBinding((android.widget.LinearLayout) rootView, findTip, tvCount, tvBanUser, btnAction, bannerLayout, webview, mRecyclerView);
    }

    public FragmentSquareLaayoutBinding(android.widget.LinearLayout rootView, android.widget.TextView findTip, android.widget.TextView tvCount, android.widget.TextView tvBanUser, android.widget.TextView btnAction, android.widget.LinearLayout bannerLayout, android.webkit.WebView webview, androidx.recyclerview.widget.RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.findTip = findTip;
        this.tvCount = tvCount;
        this.tvBanUser = tvBanUser;
        this.btnAction = btnAction;
        this.bannerLayout = bannerLayout;
        this.webview = webview;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
