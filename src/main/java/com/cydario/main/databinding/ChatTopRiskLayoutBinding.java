/*
 * Inflates a top bar under a RelativeLayout root and keeps that root and its text view.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ChatTopRiskLayoutBinding implements ViewBinding {
    public final RelativeLayout root;
    public final AppCompatTextView textView;
    /**
     * The image view argument is ignored, so no field holds it.
     */
    public ChatTopRiskLayoutBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        this.root = relativeLayout;
        this.textView = appCompatTextView;
    }
    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ChatTopRiskLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        RelativeLayout root = (RelativeLayout) inflater.inflate(com.cydario.main.R.layout.chat_top_risk_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Passes null for the ignored image view. textView comes from an unchecked lookup, and
        // attachToParent true needs a non-null parent.
        return new ChatTopRiskLayoutBinding(root, null, root.findViewById(com.cydario.main.R.id.textView));
    }
}
