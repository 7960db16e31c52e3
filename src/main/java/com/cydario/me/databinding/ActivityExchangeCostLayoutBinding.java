package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_exchange_cost_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityExchangeCostLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvMoney;
    public final EditText etPhone;
    public final TextView tvExchange;

    public static ActivityExchangeCostLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityExchangeCostLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_exchange_cost_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityExchangeCostLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvMoney;
        TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
        if (tvMoney == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etPhone;
        EditText etPhone = ViewBindings.findChildViewById(rootView, id);
        if (etPhone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvExchange;
        TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
        if (tvExchange == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityExchangeCostLayoutBinding((LinearLayout) rootView, tvMoney, etPhone, tvExchange);
    }

    public ActivityExchangeCostLayoutBinding(LinearLayout rootView, TextView tvMoney, EditText etPhone, TextView tvExchange) {
        this.rootView = rootView;
        this.tvMoney = tvMoney;
        this.etPhone = etPhone;
        this.tvExchange = tvExchange;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
