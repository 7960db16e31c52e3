package com.talbefen.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talbefen.messaging.R;

/**
 * View binding of the send result screen: the state text, back-home on success, and back-home or resend on failure.
 */
public final class MessActivityResultLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout failLayout;

    @NonNull
    public final TextView tvHome;

    @NonNull
    public final TextView tvHome2;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final TextView tvSendSate;

    private MessActivityResultLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout failLayout, @NonNull TextView tvHome, @NonNull TextView tvHome2, @NonNull TextView tvReset, @NonNull TextView tvSendSate) {
        this.rootView = rootView;
        this.failLayout = failLayout;
        this.tvHome = tvHome;
        this.tvHome2 = tvHome2;
        this.tvReset = tvReset;
        this.tvSendSate = tvSendSate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessActivityResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessActivityResultLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mess_activity_result_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessActivityResultLayoutBinding bind(@NonNull View rootView) {
        // The id of the first view not found goes into the message.
        int id;
        missingId: {
            id = R.id.failLayout;
            LinearLayout failLayout = ViewBindings.findChildViewById(rootView, id);
            if (failLayout == null) {
                break missingId;
            }
            id = R.id.tvHome;
            TextView tvHome = ViewBindings.findChildViewById(rootView, id);
            if (tvHome == null) {
                break missingId;
            }
            id = R.id.tvHome2;
            TextView tvHome2 = ViewBindings.findChildViewById(rootView, id);
            if (tvHome2 == null) {
                break missingId;
            }
            id = R.id.tvReset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }
            id = R.id.tvSendSate;
            TextView tvSendSate = ViewBindings.findChildViewById(rootView, id);
            if (tvSendSate == null) {
                break missingId;
            }
            return new MessActivityResultLayoutBinding((LinearLayout) rootView, failLayout, tvHome, tvHome2, tvReset, tvSendSate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
