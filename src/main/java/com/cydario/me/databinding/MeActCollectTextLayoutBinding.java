package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of me_act_collect_text_layout.xml: the views its screen reads, by their ids.
 */
public final class MeActCollectTextLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvSoure;
    public final TextView tvContent;
    public final RecyclerView mRecyclerView;

    public static MeActCollectTextLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MeActCollectTextLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.me_act_collect_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeActCollectTextLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvSoure;
        TextView tvSoure = ViewBindings.findChildViewById(rootView, id);
        if (tvSoure == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvContent;
        TextView tvContent = ViewBindings.findChildViewById(rootView, id);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MeActCollectTextLayoutBinding((LinearLayout) rootView, tvSoure, tvContent, mRecyclerView);
    }

    public MeActCollectTextLayoutBinding(LinearLayout rootView, TextView tvSoure, TextView tvContent, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.tvSoure = tvSoure;
        this.tvContent = tvContent;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
