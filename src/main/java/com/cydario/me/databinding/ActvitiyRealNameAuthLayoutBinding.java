package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of actvitiy_real_name_auth_layout.xml: the views its screen reads, by their ids.
 */
public final class ActvitiyRealNameAuthLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etName;
    public final EditText etIdCard;
    public final FrameLayout layoutFront;
    public final ImageView ivFront;
    public final FrameLayout layoutBack;
    public final ImageView ivBack;
    public final CheckBox cbAgreement;
    public final TextView tvCommit;

    public static ActvitiyRealNameAuthLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActvitiyRealNameAuthLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.actvitiy_real_name_auth_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActvitiyRealNameAuthLayoutBinding bind(View rootView) {
        int id;
        id = R.id.etName;
        EditText etName = ViewBindings.findChildViewById(rootView, id);
        if (etName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etIdCard;
        EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
        if (etIdCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layoutFront;
        FrameLayout layoutFront = ViewBindings.findChildViewById(rootView, id);
        if (layoutFront == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivFront;
        ImageView ivFront = ViewBindings.findChildViewById(rootView, id);
        if (ivFront == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layoutBack;
        FrameLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
        if (layoutBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.cbAgreement;
        CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
        if (cbAgreement == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCommit;
        TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
        if (tvCommit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActvitiyRealNameAuthLayoutBinding((LinearLayout) rootView, etName, etIdCard, layoutFront, ivFront, layoutBack, ivBack, cbAgreement, tvCommit);
    }

    public ActvitiyRealNameAuthLayoutBinding(LinearLayout rootView, EditText etName, EditText etIdCard, FrameLayout layoutFront, ImageView ivFront, FrameLayout layoutBack, ImageView ivBack, CheckBox cbAgreement, TextView tvCommit) {
        this.rootView = rootView;
        this.etName = etName;
        this.etIdCard = etIdCard;
        this.layoutFront = layoutFront;
        this.ivFront = ivFront;
        this.layoutBack = layoutBack;
        this.ivBack = ivBack;
        this.cbAgreement = cbAgreement;
        this.tvCommit = tvCommit;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
