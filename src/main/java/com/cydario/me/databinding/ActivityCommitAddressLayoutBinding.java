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
 * View binding of activity_commit_address_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityCommitAddressLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView title1;
    public final EditText etName;
    public final TextView title2;
    public final EditText etPhone;
    public final TextView title3;
    public final TextView tvAddress;
    public final TextView title4;
    public final EditText etAddressDetail;
    public final EditText etColor;
    public final TextView tvConfirm;

    public static ActivityCommitAddressLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommitAddressLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_commit_address_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCommitAddressLayoutBinding bind(View rootView) {
        int id;
        id = R.id.title1;
        TextView title1 = ViewBindings.findChildViewById(rootView, id);
        if (title1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etName;
        EditText etName = ViewBindings.findChildViewById(rootView, id);
        if (etName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.title2;
        TextView title2 = ViewBindings.findChildViewById(rootView, id);
        if (title2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etPhone;
        EditText etPhone = ViewBindings.findChildViewById(rootView, id);
        if (etPhone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.title3;
        TextView title3 = ViewBindings.findChildViewById(rootView, id);
        if (title3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvAddress;
        TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
        if (tvAddress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.title4;
        TextView title4 = ViewBindings.findChildViewById(rootView, id);
        if (title4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etAddressDetail;
        EditText etAddressDetail = ViewBindings.findChildViewById(rootView, id);
        if (etAddressDetail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etColor;
        EditText etColor = ViewBindings.findChildViewById(rootView, id);
        if (etColor == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvConfirm;
        TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
        if (tvConfirm == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityCommitAddressLayoutBinding((LinearLayout) rootView, title1, etName, title2, etPhone, title3, tvAddress, title4, etAddressDetail, etColor, tvConfirm);
    }

    public ActivityCommitAddressLayoutBinding(LinearLayout rootView, TextView title1, EditText etName, TextView title2, EditText etPhone, TextView title3, TextView tvAddress, TextView title4, EditText etAddressDetail, EditText etColor, TextView tvConfirm) {
        this.rootView = rootView;
        this.title1 = title1;
        this.etName = etName;
        this.title2 = title2;
        this.etPhone = etPhone;
        this.title3 = title3;
        this.tvAddress = tvAddress;
        this.title4 = title4;
        this.etAddressDetail = etAddressDetail;
        this.etColor = etColor;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
