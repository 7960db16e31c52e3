package com.cydario.me.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * 输入框信息的ViewBinding
 */
public final class ActivityInputContentLayoutBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final EditText inputEditText;

    public final TextView confirmTextView;

    /**
     * editText becomes inputEditText and textView2 becomes confirmTextView. getRoot returns
     * rootView as given.
     */
    public ActivityInputContentLayoutBinding(LinearLayout rootView, EditText editText, TextView textView2) {
        this.rootLayout = rootView;
        this.inputEditText = editText;
        this.confirmTextView = textView2;
    }

    @Override
    public final View getRoot() {

        return rootLayout;
    }

}
