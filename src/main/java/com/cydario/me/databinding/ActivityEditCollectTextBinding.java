package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.widget.EmoticonPickerView;
import com.cydario.me.R;

/**
 * View binding of activity_edit_collect_text.xml: the views its screen reads, by their ids.
 */
public final class ActivityEditCollectTextBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etContent;
    public final ImageView ivEmoji;
    public final ImageView ivSoft;
    public final EmoticonPickerView emoticonPickerView;

    public static ActivityEditCollectTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEditCollectTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_collect_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEditCollectTextBinding bind(View rootView) {
        int id;
        id = R.id.etContent;
        EditText etContent = ViewBindings.findChildViewById(rootView, id);
        if (etContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivEmoji;
        ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
        if (ivEmoji == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivSoft;
        ImageView ivSoft = ViewBindings.findChildViewById(rootView, id);
        if (ivSoft == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.emoticonPickerView;
        EmoticonPickerView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
        if (emoticonPickerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityEditCollectTextBinding((LinearLayout) rootView, etContent, ivEmoji, ivSoft, emoticonPickerView);
    }

    public ActivityEditCollectTextBinding(LinearLayout rootView, EditText etContent, ImageView ivEmoji, ImageView ivSoft, EmoticonPickerView emoticonPickerView) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.ivEmoji = ivEmoji;
        this.ivSoft = ivSoft;
        this.emoticonPickerView = emoticonPickerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
