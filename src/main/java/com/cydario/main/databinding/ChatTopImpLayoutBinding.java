/*
 * Inflates a top bar whose RelativeLayout root holds a MarqueeTextView and a TextView, and keeps
 * those three views.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cydario.main.widget.MarqueeTextView;

public final class ChatTopImpLayoutBinding implements ViewBinding {
    public final RelativeLayout root;
    public final MarqueeTextView marqueeTextView;
    public final TextView textView;
    /**
     * The second RelativeLayout argument is accepted but not stored; only the first one becomes
     * root.
     */
    public ChatTopImpLayoutBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, MarqueeTextView marqueeTextView, TextView textView) {
        this.root = relativeLayout;
        this.marqueeTextView = marqueeTextView;
        this.textView = textView;
    }
    @Override
    public final View getRoot() {
        return this.root;
    }

    public static ChatTopImpLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        RelativeLayout root = (RelativeLayout) inflater.inflate(com.cydario.main.R.layout.chat_top_imp_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Passes the root for both layout arguments. Both lookups by id are unchecked, so a
        // missing view leaves its field null. With attachToParent true, parent must be non-null.
        return new ChatTopImpLayoutBinding(root, root, root.findViewById(com.cydario.main.R.id.marqueeTextView), root.findViewById(com.cydario.main.R.id.textView));
    }
}
