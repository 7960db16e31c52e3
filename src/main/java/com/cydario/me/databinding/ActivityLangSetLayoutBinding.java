package com.cydario.me.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * 语言设置界面的ViewBinding
 */
public final class ActivityLangSetLayoutBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final TextView firstTextView;

    public final TextView secondTextView;

    /**
     * Holds the root layout and two text views in the order given. getRoot returns the root passed
     * here.
     */
    public ActivityLangSetLayoutBinding(LinearLayout rootView, TextView textView, TextView textView2) {
        this.rootLayout = rootView;
        this.firstTextView = textView;
        this.secondTextView = textView2;
    }

    @Override
    public final View getRoot() {

        return rootLayout;
    }

}
