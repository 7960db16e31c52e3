package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The first LinearLayout is the root and the second is contentLayout. getRoot returns the first.
 */
public final class ChatTopStrangerLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout contentLayout;
    public final AppCompatTextView textView;
    public ChatTopStrangerLayoutBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, AppCompatTextView appCompatTextView) {
        this.root = linearLayout;
        this.contentLayout = linearLayout2;
        this.textView = appCompatTextView;
    }
    @Override
    public final View getRoot() {
        return this.root;
    }
}
