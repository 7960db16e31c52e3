/*
 * Inflates a top bar with a LinearLayout root, an inner content layout and a text view, and keeps
 * those three views.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ChatTopStrangerLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout contentLayout;
    public final AppCompatTextView textView;
    /**
     * The third LinearLayout argument is not stored; only the first two layouts and the text view
     * are kept.
     */
    public ChatTopStrangerLayoutBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, AppCompatTextView appCompatTextView) {
        this.root = linearLayout;
        this.contentLayout = linearLayout2;
        this.textView = appCompatTextView;
    }
    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ChatTopStrangerLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        LinearLayout root = (LinearLayout) inflater.inflate(com.cydario.main.R.layout.chat_top_stranger_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Passes the root again for the unused third argument. contentLayout and textView come
        // from unchecked lookups, and attachToParent true needs a non-null parent.
        return new ChatTopStrangerLayoutBinding(root, root.findViewById(com.cydario.main.R.id.contentLayout), root, root.findViewById(com.cydario.main.R.id.textView));
    }
}
