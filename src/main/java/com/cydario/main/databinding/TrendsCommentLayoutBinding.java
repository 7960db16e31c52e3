package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of trends_comment_layout.xml: the views its screen reads, by their ids.
 */
public final class TrendsCommentLayoutBinding implements ViewBinding {
    public final com.cydario.main.ui.view.TouchLinearLayout rootView;
    public final com.cydario.main.ui.view.TouchLinearLayout touchLayout;
    public final com.cydario.main.ui.view.TouchLinearLayout inputLayout;
    public final android.widget.ImageView ivAvatarSelf1;
    public final androidx.appcompat.widget.AppCompatEditText editTextMessage;
    public final androidx.appcompat.widget.AppCompatImageView aitButton;
    public final androidx.appcompat.widget.AppCompatImageView emojiButton;
    public final android.widget.TextView ivSendMessage;
    public final android.widget.TextView btnSend;
    public final com.cydario.main.widget.EmoticonPickerView emoticonPickerView;

    public static TrendsCommentLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TrendsCommentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.trends_comment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TrendsCommentLayoutBinding bind(View rootView) {
        int id;
        id = R.id.inputLayout;
        com.cydario.main.ui.view.TouchLinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
        if (inputLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivAvatarSelf1;
        android.widget.ImageView ivAvatarSelf1 = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatarSelf1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.editTextMessage;
        androidx.appcompat.widget.AppCompatEditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
        if (editTextMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ait_button;
        androidx.appcompat.widget.AppCompatImageView aitButton = ViewBindings.findChildViewById(rootView, id);
        if (aitButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.emoji_button;
        androidx.appcompat.widget.AppCompatImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
        if (emojiButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.iv_send_message;
        android.widget.TextView ivSendMessage = ViewBindings.findChildViewById(rootView, id);
        if (ivSendMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.btnSend;
        android.widget.TextView btnSend = ViewBindings.findChildViewById(rootView, id);
        if (btnSend == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.emoticon_picker_view;
        com.cydario.main.widget.EmoticonPickerView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
        if (emoticonPickerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new TrendsCommentLayoutBinding((com.cydario.main.ui.view.TouchLinearLayout) rootView, inputLayout, ivAvatarSelf1, editTextMessage, aitButton, emojiButton, ivSendMessage, btnSend, emoticonPickerView);
    }

    public TrendsCommentLayoutBinding(com.cydario.main.ui.view.TouchLinearLayout rootView, com.cydario.main.ui.view.TouchLinearLayout inputLayout, android.widget.ImageView ivAvatarSelf1, androidx.appcompat.widget.AppCompatEditText editTextMessage, androidx.appcompat.widget.AppCompatImageView aitButton, androidx.appcompat.widget.AppCompatImageView emojiButton, android.widget.TextView ivSendMessage, android.widget.TextView btnSend, com.cydario.main.widget.EmoticonPickerView emoticonPickerView) {
        this.rootView = rootView;
        this.touchLayout = rootView;
        this.inputLayout = inputLayout;
        this.ivAvatarSelf1 = ivAvatarSelf1;
        this.editTextMessage = editTextMessage;
        this.aitButton = aitButton;
        this.emojiButton = emojiButton;
        this.ivSendMessage = ivSendMessage;
        this.btnSend = btnSend;
        this.emoticonPickerView = emoticonPickerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
