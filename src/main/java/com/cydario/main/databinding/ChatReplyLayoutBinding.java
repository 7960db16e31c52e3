/*
 * Holds a RelativeLayout root with an ImageView and a TextView, all supplied by the caller;
 * getRoot returns the root.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ChatReplyLayoutBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView imageView;
    public final TextView textView;

    /**
     * Stores the arguments as given; none of them is checked for null.
     */
    public ChatReplyLayoutBinding(RelativeLayout relativeLayout, ImageView imageView, TextView textView) {
        this.root = relativeLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
