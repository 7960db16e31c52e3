package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.me.R;

/**
 * View binding of activity_setting_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivitySettingLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout phoneLayout;
    public final HeadImageView ivHeader;
    public final TextView tvPhone;
    public final TextView tvItem1;
    public final TextView tvItem2;
    public final TextView tvItem3;
    public final TextView tvLanguage;
    public final TextView tvItem4;
    public final LinearLayout teenLayout;
    public final TextView tvTeenStatus;
    public final TextView tvItem5;
    public final TextView tvItem6;
    public final LinearLayout debugLayout;
    public final TextView tvHost;
    public final EditText etApi;
    public final TextView tvApiChange;
    public final TextView tvApiChange2;

    public static ActivitySettingLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_setting_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettingLayoutBinding bind(View rootView) {
        int id;
        id = R.id.phoneLayout;
        LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
        if (phoneLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivHeader;
        HeadImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
        if (ivHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvPhone;
        TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
        if (tvPhone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvItem1;
        TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
        if (tvItem1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvItem2;
        TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
        if (tvItem2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvItem3;
        TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
        if (tvItem3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvLanguage;
        TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
        if (tvLanguage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvItem4;
        TextView tvItem4 = ViewBindings.findChildViewById(rootView, id);
        if (tvItem4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.teenLayout;
        LinearLayout teenLayout = ViewBindings.findChildViewById(rootView, id);
        if (teenLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTeenStatus;
        TextView tvTeenStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvTeenStatus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvItem5;
        TextView tvItem5 = ViewBindings.findChildViewById(rootView, id);
        if (tvItem5 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvItem6;
        TextView tvItem6 = ViewBindings.findChildViewById(rootView, id);
        if (tvItem6 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.debugLayout;
        LinearLayout debugLayout = ViewBindings.findChildViewById(rootView, id);
        if (debugLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvHost;
        TextView tvHost = ViewBindings.findChildViewById(rootView, id);
        if (tvHost == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etApi;
        EditText etApi = ViewBindings.findChildViewById(rootView, id);
        if (etApi == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvApiChange;
        TextView tvApiChange = ViewBindings.findChildViewById(rootView, id);
        if (tvApiChange == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvApiChange2;
        TextView tvApiChange2 = ViewBindings.findChildViewById(rootView, id);
        if (tvApiChange2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivitySettingLayoutBinding((LinearLayout) rootView, phoneLayout, ivHeader, tvPhone, tvItem1, tvItem2, tvItem3, tvLanguage, tvItem4, teenLayout, tvTeenStatus, tvItem5, tvItem6, debugLayout, tvHost, etApi, tvApiChange, tvApiChange2);
    }

    public ActivitySettingLayoutBinding(LinearLayout rootView, LinearLayout phoneLayout, HeadImageView ivHeader, TextView tvPhone, TextView tvItem1, TextView tvItem2, TextView tvItem3, TextView tvLanguage, TextView tvItem4, LinearLayout teenLayout, TextView tvTeenStatus, TextView tvItem5, TextView tvItem6, LinearLayout debugLayout, TextView tvHost, EditText etApi, TextView tvApiChange, TextView tvApiChange2) {
        this.rootView = rootView;
        this.phoneLayout = phoneLayout;
        this.ivHeader = ivHeader;
        this.tvPhone = tvPhone;
        this.tvItem1 = tvItem1;
        this.tvItem2 = tvItem2;
        this.tvItem3 = tvItem3;
        this.tvLanguage = tvLanguage;
        this.tvItem4 = tvItem4;
        this.teenLayout = teenLayout;
        this.tvTeenStatus = tvTeenStatus;
        this.tvItem5 = tvItem5;
        this.tvItem6 = tvItem6;
        this.debugLayout = debugLayout;
        this.tvHost = tvHost;
        this.etApi = etApi;
        this.tvApiChange = tvApiChange;
        this.tvApiChange2 = tvApiChange2;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
