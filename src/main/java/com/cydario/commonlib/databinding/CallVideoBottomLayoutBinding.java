package com.cydario.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.R;

/**
 * View binding of call_video_bottom_layout.xml: the views the code reads, by their ids.
 */
public final class CallVideoBottomLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CheckBox cbMike;
    public final CheckBox cbSpeaker;
    public final CheckBox cbCamera;
    public final TextView tvChangeCamera;
    public final ImageView ivChangeCamera;
    public final View span;
    public final TextView tvAnswer;

    public static CallVideoBottomLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CallVideoBottomLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.call_video_bottom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CallVideoBottomLayoutBinding bind(View rootView) {
        int id;
        id = R.id.cbMike;
        CheckBox cbMike = ViewBindings.findChildViewById(rootView, id);
        if (cbMike == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.cbSpeaker;
        CheckBox cbSpeaker = ViewBindings.findChildViewById(rootView, id);
        if (cbSpeaker == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.cbCamera;
        CheckBox cbCamera = ViewBindings.findChildViewById(rootView, id);
        if (cbCamera == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvChangeCamera;
        TextView tvChangeCamera = ViewBindings.findChildViewById(rootView, id);
        if (tvChangeCamera == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivChangeCamera;
        ImageView ivChangeCamera = ViewBindings.findChildViewById(rootView, id);
        if (ivChangeCamera == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.span;
        View span = ViewBindings.findChildViewById(rootView, id);
        if (span == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvAnswer;
        TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
        if (tvAnswer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CallVideoBottomLayoutBinding((LinearLayout) rootView, cbMike, cbSpeaker, cbCamera, tvChangeCamera, ivChangeCamera, span, tvAnswer);
    }

    public CallVideoBottomLayoutBinding(LinearLayout rootView, CheckBox cbMike, CheckBox cbSpeaker, CheckBox cbCamera, TextView tvChangeCamera, ImageView ivChangeCamera, View span, TextView tvAnswer) {
        this.rootView = rootView;
        this.cbMike = cbMike;
        this.cbSpeaker = cbSpeaker;
        this.cbCamera = cbCamera;
        this.tvChangeCamera = tvChangeCamera;
        this.ivChangeCamera = ivChangeCamera;
        this.span = span;
        this.tvAnswer = tvAnswer;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
