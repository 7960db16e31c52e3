package com.cydario.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.R;

/**
 * View binding of call_voice_bottom_layout.xml: the views the code reads, by their ids.
 */
public final class CallVoiceBottomLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CheckBox cbMike;
    public final CheckBox cbSpeaker;
    public final TextView tvAnswer;

    public static CallVoiceBottomLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CallVoiceBottomLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.call_voice_bottom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CallVoiceBottomLayoutBinding bind(View rootView) {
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
        id = R.id.tvAnswer;
        TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
        if (tvAnswer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CallVoiceBottomLayoutBinding((LinearLayout) rootView, cbMike, cbSpeaker, tvAnswer);
    }

    public CallVoiceBottomLayoutBinding(LinearLayout rootView, CheckBox cbMike, CheckBox cbSpeaker, TextView tvAnswer) {
        this.rootView = rootView;
        this.cbMike = cbMike;
        this.cbSpeaker = cbSpeaker;
        this.tvAnswer = tvAnswer;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
