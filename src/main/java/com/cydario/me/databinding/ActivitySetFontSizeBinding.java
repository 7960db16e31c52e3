package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;
import com.cydario.me.view.RaeSeekBar;

/**
 * View binding of activity_set_font_size.xml: the views its screen reads, by their ids.
 */
public final class ActivitySetFontSizeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvContent1;
    public final TextView tvContent2;
    public final RaeSeekBar mRaeSeekBar;

    public static ActivitySetFontSizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySetFontSizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_set_font_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySetFontSizeBinding bind(View rootView) {
        int id;
        id = R.id.tvContent1;
        TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
        if (tvContent1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvContent2;
        TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
        if (tvContent2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRaeSeekBar;
        RaeSeekBar mRaeSeekBar = ViewBindings.findChildViewById(rootView, id);
        if (mRaeSeekBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivitySetFontSizeBinding((LinearLayout) rootView, tvContent1, tvContent2, mRaeSeekBar);
    }

    public ActivitySetFontSizeBinding(LinearLayout rootView, TextView tvContent1, TextView tvContent2, RaeSeekBar mRaeSeekBar) {
        this.rootView = rootView;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.mRaeSeekBar = mRaeSeekBar;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
