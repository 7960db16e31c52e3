/*
 * Holds the three views of a plain view binding, a root LinearLayout with a text input and a
 * confirm button, all fixed at construction.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ActivityAddKeyWordsLayoutBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final EditText keyWordsInput;

    public final TextView confirmButton;

    public ActivityAddKeyWordsLayoutBinding(LinearLayout rootLayout,
                                            EditText keyWordsInput, TextView confirmButton) {
        this.rootLayout = rootLayout;
        this.keyWordsInput = keyWordsInput;
        this.confirmButton = confirmButton;
    }

    @Override
    public final View getRoot() {
        // Returns the same LinearLayout given to the constructor.
        return rootLayout;
    }
}
