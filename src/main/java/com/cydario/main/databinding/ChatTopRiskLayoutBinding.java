package com.cydario.main.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the RelativeLayout root and the AppCompatTextView. getRoot returns the RelativeLayout
 * passed first.
 */
public final class ChatTopRiskLayoutBinding implements ViewBinding {
    public final RelativeLayout root;
    public final AppCompatTextView textView;
    public ChatTopRiskLayoutBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        this.root = relativeLayout;
        this.textView = appCompatTextView;
    }
    @Override
    public final View getRoot() {
        return this.root;
    }
}
