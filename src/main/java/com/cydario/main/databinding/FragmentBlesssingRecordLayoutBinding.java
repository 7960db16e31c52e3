package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.main.R;

/**
 * View binding of fragment_blesssing_record_layout.xml: the views its screen reads, by their ids.
 */
public final class FragmentBlesssingRecordLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ZMSmartRefreshLayout mZMSmartRefreshLayout;
    public final RecyclerView mRecyclerView;
    public final TextView tvInfo;
    public final HeadImageView ivHeader;
    public final TextView tvName;
    public final TextView tvValueExp;
    public final TextView tvValueVip;
    public final TextView tvCount;
    public final TextView tvBack;
    public final LinearLayout emtyLayout;

    public static FragmentBlesssingRecordLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBlesssingRecordLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_blesssing_record_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBlesssingRecordLayoutBinding bind(View rootView) {
        int id;
        id = R.id.mZMSmartRefreshLayout;
        ZMSmartRefreshLayout mZMSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (mZMSmartRefreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvInfo;
        TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivHeader;
        HeadImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
        if (ivHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvValueExp;
        TextView tvValueExp = ViewBindings.findChildViewById(rootView, id);
        if (tvValueExp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvValueVip;
        TextView tvValueVip = ViewBindings.findChildViewById(rootView, id);
        if (tvValueVip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCount;
        TextView tvCount = ViewBindings.findChildViewById(rootView, id);
        if (tvCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvBack;
        TextView tvBack = ViewBindings.findChildViewById(rootView, id);
        if (tvBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.emtyLayout;
        LinearLayout emtyLayout = ViewBindings.findChildViewById(rootView, id);
        if (emtyLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentBlesssingRecordLayoutBinding((LinearLayout) rootView, mZMSmartRefreshLayout, mRecyclerView, tvInfo, ivHeader, tvName, tvValueExp, tvValueVip, tvCount, tvBack, emtyLayout);
    }

    public FragmentBlesssingRecordLayoutBinding(LinearLayout rootView, ZMSmartRefreshLayout mZMSmartRefreshLayout, RecyclerView mRecyclerView, TextView tvInfo, HeadImageView ivHeader, TextView tvName, TextView tvValueExp, TextView tvValueVip, TextView tvCount, TextView tvBack, LinearLayout emtyLayout) {
        this.rootView = rootView;
        this.mZMSmartRefreshLayout = mZMSmartRefreshLayout;
        this.mRecyclerView = mRecyclerView;
        this.tvInfo = tvInfo;
        this.ivHeader = ivHeader;
        this.tvName = tvName;
        this.tvValueExp = tvValueExp;
        this.tvValueVip = tvValueVip;
        this.tvCount = tvCount;
        this.tvBack = tvBack;
        this.emtyLayout = emtyLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
