package com.talbefen.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talbefen.messaging.R;

/**
 * View binding of a secret letter's detail: its content, media, sender and receiver, the sender's own settings and send state, the expiry and burn timers, and the blurred cover (buBg) over the content.
 */
public final class MessActivityMessagingDetailLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout buBg;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout contentPrandLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final LinearLayout failBtnLayout;

    @NonNull
    public final ImageView ivCopy;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final RecyclerView mRecyclerViewImage;

    @NonNull
    public final RecyclerView mRecyclerViewVoice;

    @NonNull
    public final LinearLayout mineLayout;

    @NonNull
    public final TextView tvBuTime;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvExTimer;

    @NonNull
    public final TextView tvExpContent;

    @NonNull
    public final TextView tvFailState;

    @NonNull
    public final TextView tvFromAccount;

    @NonNull
    public final TextView tvFromName;

    @NonNull
    public final TextView tvItem1;

    @NonNull
    public final TextView tvItem2;

    @NonNull
    public final TextView tvItem3;

    @NonNull
    public final TextView tvItem4;

    @NonNull
    public final TextView tvItem5;

    @NonNull
    public final TextView tvItem6;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvToAccount;

    @NonNull
    public final TextView tvToName;

    private MessActivityMessagingDetailLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout buBg, @NonNull LinearLayout contentLayout, @NonNull LinearLayout contentPrandLayout, @NonNull LinearLayout emptyLayout, @NonNull LinearLayout failBtnLayout, @NonNull ImageView ivCopy, @NonNull LinearLayout layoutContent, @NonNull RecyclerView mRecyclerViewImage, @NonNull RecyclerView mRecyclerViewVoice, @NonNull LinearLayout mineLayout, @NonNull TextView tvBuTime, @NonNull TextView tvContent, @NonNull TextView tvExTimer, @NonNull TextView tvExpContent, @NonNull TextView tvFailState, @NonNull TextView tvFromAccount, @NonNull TextView tvFromName, @NonNull TextView tvItem1, @NonNull TextView tvItem2, @NonNull TextView tvItem3, @NonNull TextView tvItem4, @NonNull TextView tvItem5, @NonNull TextView tvItem6, @NonNull TextView tvTime, @NonNull TextView tvToAccount, @NonNull TextView tvToName) {
        this.rootView = rootView;
        this.buBg = buBg;
        this.contentLayout = contentLayout;
        this.contentPrandLayout = contentPrandLayout;
        this.emptyLayout = emptyLayout;
        this.failBtnLayout = failBtnLayout;
        this.ivCopy = ivCopy;
        this.layoutContent = layoutContent;
        this.mRecyclerViewImage = mRecyclerViewImage;
        this.mRecyclerViewVoice = mRecyclerViewVoice;
        this.mineLayout = mineLayout;
        this.tvBuTime = tvBuTime;
        this.tvContent = tvContent;
        this.tvExTimer = tvExTimer;
        this.tvExpContent = tvExpContent;
        this.tvFailState = tvFailState;
        this.tvFromAccount = tvFromAccount;
        this.tvFromName = tvFromName;
        this.tvItem1 = tvItem1;
        this.tvItem2 = tvItem2;
        this.tvItem3 = tvItem3;
        this.tvItem4 = tvItem4;
        this.tvItem5 = tvItem5;
        this.tvItem6 = tvItem6;
        this.tvTime = tvTime;
        this.tvToAccount = tvToAccount;
        this.tvToName = tvToName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessActivityMessagingDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessActivityMessagingDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mess_activity_messaging_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessActivityMessagingDetailLayoutBinding bind(@NonNull View rootView) {
        // The id of the first view not found goes into the message.
        int id;
        missingId: {
            id = R.id.buBg;
            FrameLayout buBg = ViewBindings.findChildViewById(rootView, id);
            if (buBg == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.contentPrandLayout;
            LinearLayout contentPrandLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentPrandLayout == null) {
                break missingId;
            }
            id = R.id.emptyLayout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.failBtnLayout;
            LinearLayout failBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (failBtnLayout == null) {
                break missingId;
            }
            id = R.id.ivCopy;
            ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }
            id = R.id.layoutContent;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }
            id = R.id.mRecyclerViewImage;
            RecyclerView mRecyclerViewImage = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerViewImage == null) {
                break missingId;
            }
            id = R.id.mRecyclerViewVoice;
            RecyclerView mRecyclerViewVoice = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerViewVoice == null) {
                break missingId;
            }
            id = R.id.mineLayout;
            LinearLayout mineLayout = ViewBindings.findChildViewById(rootView, id);
            if (mineLayout == null) {
                break missingId;
            }
            id = R.id.tvBuTime;
            TextView tvBuTime = ViewBindings.findChildViewById(rootView, id);
            if (tvBuTime == null) {
                break missingId;
            }
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tvExTimer;
            TextView tvExTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvExTimer == null) {
                break missingId;
            }
            id = R.id.tvExpContent;
            TextView tvExpContent = ViewBindings.findChildViewById(rootView, id);
            if (tvExpContent == null) {
                break missingId;
            }
            id = R.id.tvFailState;
            TextView tvFailState = ViewBindings.findChildViewById(rootView, id);
            if (tvFailState == null) {
                break missingId;
            }
            id = R.id.tvFromAccount;
            TextView tvFromAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvFromAccount == null) {
                break missingId;
            }
            id = R.id.tvFromName;
            TextView tvFromName = ViewBindings.findChildViewById(rootView, id);
            if (tvFromName == null) {
                break missingId;
            }
            id = R.id.tvItem1;
            TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
            if (tvItem1 == null) {
                break missingId;
            }
            id = R.id.tvItem2;
            TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
            if (tvItem2 == null) {
                break missingId;
            }
            id = R.id.tvItem3;
            TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
            if (tvItem3 == null) {
                break missingId;
            }
            id = R.id.tvItem4;
            TextView tvItem4 = ViewBindings.findChildViewById(rootView, id);
            if (tvItem4 == null) {
                break missingId;
            }
            id = R.id.tvItem5;
            TextView tvItem5 = ViewBindings.findChildViewById(rootView, id);
            if (tvItem5 == null) {
                break missingId;
            }
            id = R.id.tvItem6;
            TextView tvItem6 = ViewBindings.findChildViewById(rootView, id);
            if (tvItem6 == null) {
                break missingId;
            }
            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.tvToAccount;
            TextView tvToAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvToAccount == null) {
                break missingId;
            }
            id = R.id.tvToName;
            TextView tvToName = ViewBindings.findChildViewById(rootView, id);
            if (tvToName == null) {
                break missingId;
            }
            return new MessActivityMessagingDetailLayoutBinding((FrameLayout) rootView, buBg, contentLayout, contentPrandLayout, emptyLayout, failBtnLayout, ivCopy, layoutContent, mRecyclerViewImage, mRecyclerViewVoice, mineLayout, tvBuTime, tvContent, tvExTimer, tvExpContent, tvFailState, tvFromAccount, tvFromName, tvItem1, tvItem2, tvItem3, tvItem4, tvItem5, tvItem6, tvTime, tvToAccount, tvToName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
