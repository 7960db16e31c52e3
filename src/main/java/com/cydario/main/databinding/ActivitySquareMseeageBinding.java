package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_square_mseeage.xml: the views its screen reads, by their ids.
 */
public final class ActivitySquareMseeageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout titleLayout;
    public final AppCompatTextView tv_title_name;
    public final TextView tvCount;
    public final LinearLayout rightLayout;
    public final TextView tv_title_right;
    public final AppCompatImageView iv_title_right;
    public final LinearLayout llTitleBackLayout;
    public final TextView tvCountOnline;
    public final TextView tvManager;
    public final LinearLayout rankingLayout;
    public final RecyclerView avatarList;
    public final RecyclerView mRecyclerView;
    public final FrameLayout contentLayout;
    public final FrameLayout container_snapshot;
    public final ImageView brokenScreen;

    public static ActivitySquareMseeageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySquareMseeageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_square_mseeage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySquareMseeageBinding bind(View rootView) {
        int id;
        id = R.id.titleLayout;
        LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
        if (titleLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_title_name;
        AppCompatTextView tv_title_name = ViewBindings.findChildViewById(rootView, id);
        if (tv_title_name == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCount;
        TextView tvCount = ViewBindings.findChildViewById(rootView, id);
        if (tvCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rightLayout;
        LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
        if (rightLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_title_right;
        TextView tv_title_right = ViewBindings.findChildViewById(rootView, id);
        if (tv_title_right == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.iv_title_right;
        AppCompatImageView iv_title_right = ViewBindings.findChildViewById(rootView, id);
        if (iv_title_right == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.llTitleBackLayout;
        LinearLayout llTitleBackLayout = ViewBindings.findChildViewById(rootView, id);
        if (llTitleBackLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCountOnline;
        TextView tvCountOnline = ViewBindings.findChildViewById(rootView, id);
        if (tvCountOnline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvManager;
        TextView tvManager = ViewBindings.findChildViewById(rootView, id);
        if (tvManager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rankingLayout;
        LinearLayout rankingLayout = ViewBindings.findChildViewById(rootView, id);
        if (rankingLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.avatarList;
        RecyclerView avatarList = ViewBindings.findChildViewById(rootView, id);
        if (avatarList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.contentLayout;
        FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.container_snapshot;
        FrameLayout container_snapshot = ViewBindings.findChildViewById(rootView, id);
        if (container_snapshot == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.brokenScreen;
        ImageView brokenScreen = ViewBindings.findChildViewById(rootView, id);
        if (brokenScreen == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivitySquareMseeageBinding((LinearLayout) rootView, titleLayout, tv_title_name, tvCount, rightLayout, tv_title_right, iv_title_right, llTitleBackLayout, tvCountOnline, tvManager, rankingLayout, avatarList, mRecyclerView, contentLayout, container_snapshot, brokenScreen);
    }

    public ActivitySquareMseeageBinding(LinearLayout rootView, LinearLayout titleLayout, AppCompatTextView tv_title_name, TextView tvCount, LinearLayout rightLayout, TextView tv_title_right, AppCompatImageView iv_title_right, LinearLayout llTitleBackLayout, TextView tvCountOnline, TextView tvManager, LinearLayout rankingLayout, RecyclerView avatarList, RecyclerView mRecyclerView, FrameLayout contentLayout, FrameLayout container_snapshot, ImageView brokenScreen) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.tv_title_name = tv_title_name;
        this.tvCount = tvCount;
        this.rightLayout = rightLayout;
        this.tv_title_right = tv_title_right;
        this.iv_title_right = iv_title_right;
        this.llTitleBackLayout = llTitleBackLayout;
        this.tvCountOnline = tvCountOnline;
        this.tvManager = tvManager;
        this.rankingLayout = rankingLayout;
        this.avatarList = avatarList;
        this.mRecyclerView = mRecyclerView;
        this.contentLayout = contentLayout;
        this.container_snapshot = container_snapshot;
        this.brokenScreen = brokenScreen;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
