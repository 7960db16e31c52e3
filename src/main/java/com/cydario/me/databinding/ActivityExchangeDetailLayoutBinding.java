package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_exchange_detail_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityExchangeDetailLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvAccount;
    public final TextView tvExchange;
    public final TextView tvTip;

    public static ActivityExchangeDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityExchangeDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_exchange_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityExchangeDetailLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvAccount;
        TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
        if (tvAccount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvExchange;
        TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
        if (tvExchange == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTip;
        TextView tvTip = ViewBindings.findChildViewById(rootView, id);
        if (tvTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityExchangeDetailLayoutBinding((LinearLayout) rootView, tvAccount, tvExchange, tvTip);
    }

    public ActivityExchangeDetailLayoutBinding(LinearLayout rootView, TextView tvAccount, TextView tvExchange, TextView tvTip) {
        this.rootView = rootView;
        this.tvAccount = tvAccount;
        this.tvExchange = tvExchange;
        this.tvTip = tvTip;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
