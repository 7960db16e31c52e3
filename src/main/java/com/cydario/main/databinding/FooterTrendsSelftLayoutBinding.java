/*
 * Inflates a footer layout, requires its tvTip TextView and keeps it with the LinearLayout root.
 */
package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydario.main.R;

public final class FooterTrendsSelftLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tipView;

    public FooterTrendsSelftLayoutBinding(LinearLayout linearLayout, TextView textView) {
        this.root = linearLayout;
        this.tipView = textView;
    }

    public static FooterTrendsSelftLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with a null parent and never attaches, so the caller must add the root to a
        // parent itself.
        View inflate = layoutInflater.inflate(R.layout.footer_trends_selft_layout, null, false);
        int i = R.id.tvTip;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        // A missing tvTip throws NullPointerException naming its id. A root that is not a
        // LinearLayout throws on the cast.
        if (textView != null) {
            return new FooterTrendsSelftLayoutBinding((LinearLayout) inflate, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
