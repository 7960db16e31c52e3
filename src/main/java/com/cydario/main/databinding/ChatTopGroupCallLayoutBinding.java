/*
 * Inflates the group-call top bar and keeps its FrameLayout root, the call layout and the text
 * view so callers can update them.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The first FrameLayout as root, the call bar inside it and its TextView. getRoot returns that
 * first FrameLayout.
 */
public final class ChatTopGroupCallLayoutBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout callLayout;
    public final TextView textView;
    public ChatTopGroupCallLayoutBinding(FrameLayout frameLayout, FrameLayout frameLayout2, TextView textView) {
        this.root = frameLayout;
        this.callLayout = frameLayout2;
        this.textView = textView;
    }
    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Inflates detached and adds the root itself when attachToParent is true, so parent must then
     * be non-null. The layout root must be a FrameLayout for the cast to succeed, and callLayout
     * and textView come from unchecked lookups that may return null.
     */
    public static ChatTopGroupCallLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        FrameLayout root = (FrameLayout) inflater.inflate(com.cydario.main.R.layout.chat_top_group_call_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChatTopGroupCallLayoutBinding(root, root.findViewById(com.cydario.main.R.id.callLayout), root.findViewById(com.cydario.main.R.id.textView));
    }
}
