package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.me.R;

/**
 * View binding of activity_set_msg_top.xml: the views its screen reads, by their ids.
 */
public final class ActivitySetMsgTopBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Switch mSwitchAit;
    public final Switch mSwitchImportant;
    public final Switch mSwitchWeb;
    public final Switch mSwitchAi;
    public final Switch mSwitchChatSing;
    public final Switch mSwitchChatGroup;
    public final Switch mSwitchCustomGrouping;

    public static ActivitySetMsgTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySetMsgTopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_set_msg_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySetMsgTopBinding bind(View rootView) {
        int id;
        id = R.id.mSwitchAit;
        Switch mSwitchAit = ViewBindings.findChildViewById(rootView, id);
        if (mSwitchAit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mSwitchImportant;
        Switch mSwitchImportant = ViewBindings.findChildViewById(rootView, id);
        if (mSwitchImportant == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mSwitchWeb;
        Switch mSwitchWeb = ViewBindings.findChildViewById(rootView, id);
        if (mSwitchWeb == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mSwitchAi;
        Switch mSwitchAi = ViewBindings.findChildViewById(rootView, id);
        if (mSwitchAi == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mSwitchChatSing;
        Switch mSwitchChatSing = ViewBindings.findChildViewById(rootView, id);
        if (mSwitchChatSing == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mSwitchChatGroup;
        Switch mSwitchChatGroup = ViewBindings.findChildViewById(rootView, id);
        if (mSwitchChatGroup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mSwitchCustomGrouping;
        Switch mSwitchCustomGrouping = ViewBindings.findChildViewById(rootView, id);
        if (mSwitchCustomGrouping == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivitySetMsgTopBinding((LinearLayout) rootView, mSwitchAit, mSwitchImportant, mSwitchWeb, mSwitchAi, mSwitchChatSing, mSwitchChatGroup, mSwitchCustomGrouping);
    }

    public ActivitySetMsgTopBinding(LinearLayout rootView, Switch mSwitchAit, Switch mSwitchImportant, Switch mSwitchWeb, Switch mSwitchAi, Switch mSwitchChatSing, Switch mSwitchChatGroup, Switch mSwitchCustomGrouping) {
        this.rootView = rootView;
        this.mSwitchAit = mSwitchAit;
        this.mSwitchImportant = mSwitchImportant;
        this.mSwitchWeb = mSwitchWeb;
        this.mSwitchAi = mSwitchAi;
        this.mSwitchChatSing = mSwitchChatSing;
        this.mSwitchChatGroup = mSwitchChatGroup;
        this.mSwitchCustomGrouping = mSwitchCustomGrouping;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
