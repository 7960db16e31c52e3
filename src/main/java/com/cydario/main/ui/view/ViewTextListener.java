/*
 * Keeps a TextView and a type code, both set once in the constructor, for use as an
 * EmoticonAction.
 */
package com.cydario.main.ui.view;

import android.widget.TextView;

import com.cydario.main.widget.EmoticonAction;

public final class ViewTextListener implements EmoticonAction {
    public final int type;
    public final TextView textView;

    public ViewTextListener(
            TextView textView,
            int type) {
        this.type = type;
        this.textView = textView;
    }
}
