/*
 * Binds item_add_friend_tab_layout, a LinearLayout root holding a tabName text view and an
 * indicator view. Both inflate overloads call bind, which checks tabName and then indicator and
 * throws NullPointerException naming the first one missing.
 */
package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of item_add_friend_tab_layout.xml: the views its screen reads, by their ids.
 */
public final class ItemAddFriendTabLayoutBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.TextView tabName;
    public final android.view.View indicator;

    public static ItemAddFriendTabLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAddFriendTabLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; with attachToParent true, the root is added
        // afterwards by addView.
        View root = inflater.inflate(R.layout.item_add_friend_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAddFriendTabLayoutBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup so the error names the view that failed, for example
        // the indicator resource when only tabName exists.
        id = R.id.tabName;
        android.widget.TextView tabName = ViewBindings.findChildViewById(rootView, id);
        if (tabName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.indicator;
        android.view.View indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ItemAddFriendTabLayoutBinding((android.widget.LinearLayout) rootView, tabName, indicator);
    }

    public ItemAddFriendTabLayoutBinding(android.widget.LinearLayout rootView, android.widget.TextView tabName, android.view.View indicator) {
        this.rootView = rootView;
        this.tabName = tabName;
        this.indicator = indicator;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
