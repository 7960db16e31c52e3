package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_bind_verif_no.xml: the views its screen reads, by their ids.
 */
public final class ActivityBindVerifNoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTip;
    public final TextView tvAreaCode;
    public final EditText etPhone;
    public final EditText etCode;
    public final Button btnSendCode;
    public final Button btnNext;

    public static ActivityBindVerifNoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBindVerifNoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bind_verif_no, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBindVerifNoBinding bind(View rootView) {
        int id;
        id = R.id.tvTip;
        TextView tvTip = ViewBindings.findChildViewById(rootView, id);
        if (tvTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvAreaCode;
        TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
        if (tvAreaCode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etPhone;
        EditText etPhone = ViewBindings.findChildViewById(rootView, id);
        if (etPhone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etCode;
        EditText etCode = ViewBindings.findChildViewById(rootView, id);
        if (etCode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.btnSendCode;
        Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
        if (btnSendCode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.btnNext;
        Button btnNext = ViewBindings.findChildViewById(rootView, id);
        if (btnNext == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityBindVerifNoBinding((LinearLayout) rootView, tvTip, tvAreaCode, etPhone, etCode, btnSendCode, btnNext);
    }

    public ActivityBindVerifNoBinding(LinearLayout rootView, TextView tvTip, TextView tvAreaCode, EditText etPhone, EditText etCode, Button btnSendCode, Button btnNext) {
        this.rootView = rootView;
        this.tvTip = tvTip;
        this.tvAreaCode = tvAreaCode;
        this.etPhone = etPhone;
        this.etCode = etCode;
        this.btnSendCode = btnSendCode;
        this.btnNext = btnNext;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
