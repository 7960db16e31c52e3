/*
 * Wraps a LinearLayout root with no child views bound; bind only casts the view it is given.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class EmptyChatLayoutBinding implements ViewBinding {
    public final LinearLayout root;

    public EmptyChatLayoutBinding(LinearLayout linearLayout) {
        this.root = linearLayout;
    }

    public static EmptyChatLayoutBinding bind(View view) {
        // Throws ClassCastException when the view is not a LinearLayout.
        return new EmptyChatLayoutBinding((LinearLayout) view);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
