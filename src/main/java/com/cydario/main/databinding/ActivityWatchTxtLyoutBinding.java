/*
 * Pairs a ScrollView root with a TextView inside it. bind casts the given root and finds the
 * TextView by id.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;

public final class ActivityWatchTxtLyoutBinding implements ViewBinding {
    public final ScrollView scrollView;
    public final TextView textView;

    public ActivityWatchTxtLyoutBinding(ScrollView scrollView, TextView textView) {
        this.scrollView = scrollView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.scrollView;
    }

    public static ActivityWatchTxtLyoutBinding bind(View rootView) {
        // The lookup result is not checked, so textView is null when the id is absent. A root that
        // is not a ScrollView makes the cast throw.
        return new ActivityWatchTxtLyoutBinding((ScrollView) rootView, rootView.findViewById(R.id.textView));
    }
}
