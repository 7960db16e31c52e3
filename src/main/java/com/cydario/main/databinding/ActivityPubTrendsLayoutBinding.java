package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of activity_pub_trends_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityPubTrendsLayoutBinding implements ViewBinding {
    public final android.widget.LinearLayout rootView;
    public final android.widget.TextView tvSelectGroup;
    public final android.widget.TextView tvAuthority;
    public final android.widget.TextView tvSelectTalk;
    public final android.widget.TextView tvTip;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final android.widget.TextView tvLocation;
    public final androidx.appcompat.widget.AppCompatEditText etContent;
    public final android.widget.TextView tvAit;
    public final android.widget.ImageView emojiButton;
    public final com.cydario.main.widget.EmoticonPickerView emoticonPickerView;
    public final android.widget.ImageView softButton;
    public final android.widget.ImageView aitButton;

    public static ActivityPubTrendsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPubTrendsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pub_trends_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPubTrendsLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tvSelectGroup;
        android.widget.TextView tvSelectGroup = ViewBindings.findChildViewById(rootView, id);
        if (tvSelectGroup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvAuthority;
        android.widget.TextView tvAuthority = ViewBindings.findChildViewById(rootView, id);
        if (tvAuthority == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSelectTalk;
        android.widget.TextView tvSelectTalk = ViewBindings.findChildViewById(rootView, id);
        if (tvSelectTalk == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTip;
        android.widget.TextView tvTip = ViewBindings.findChildViewById(rootView, id);
        if (tvTip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        androidx.recyclerview.widget.RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvLocation;
        android.widget.TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
        if (tvLocation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etContent;
        androidx.appcompat.widget.AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
        if (etContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvAit;
        android.widget.TextView tvAit = ViewBindings.findChildViewById(rootView, id);
        if (tvAit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.emojiButton;
        android.widget.ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
        if (emojiButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.emoticonPickerView;
        com.cydario.main.widget.EmoticonPickerView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
        if (emoticonPickerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.softButton;
        android.widget.ImageView softButton = ViewBindings.findChildViewById(rootView, id);
        if (softButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.aitButton;
        android.widget.ImageView aitButton = ViewBindings.findChildViewById(rootView, id);
        if (aitButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityPubTrendsLayoutBinding((android.widget.LinearLayout) rootView, tvSelectGroup, tvAuthority, tvSelectTalk, tvTip, mRecyclerView, tvLocation, etContent, tvAit, emojiButton, emoticonPickerView, softButton, aitButton);
    }

    public ActivityPubTrendsLayoutBinding(android.widget.LinearLayout rootView, android.widget.TextView tvSelectGroup, android.widget.TextView tvAuthority, android.widget.TextView tvSelectTalk, android.widget.TextView tvTip, androidx.recyclerview.widget.RecyclerView mRecyclerView, android.widget.TextView tvLocation, androidx.appcompat.widget.AppCompatEditText etContent, android.widget.TextView tvAit, android.widget.ImageView emojiButton, com.cydario.main.widget.EmoticonPickerView emoticonPickerView, android.widget.ImageView softButton, android.widget.ImageView aitButton) {
        this.rootView = rootView;
        this.tvSelectGroup = tvSelectGroup;
        this.tvAuthority = tvAuthority;
        this.tvSelectTalk = tvSelectTalk;
        this.tvTip = tvTip;
        this.mRecyclerView = mRecyclerView;
        this.tvLocation = tvLocation;
        this.etContent = etContent;
        this.tvAit = tvAit;
        this.emojiButton = emojiButton;
        this.emoticonPickerView = emoticonPickerView;
        this.softButton = softButton;
        this.aitButton = aitButton;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
