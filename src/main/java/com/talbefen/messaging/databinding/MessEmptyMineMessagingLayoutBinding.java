/*
 * View binding for the empty-inbox layout. inflate creates the root from
 * mess_empty_mine_messaging_layout and then calls bind. bind looks up the two required TextViews,
 * tvInfo and tvStart, and wraps them with the root.
 */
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
 * View binding of the empty inbox: start writing a letter, or read how secret letters work.
 */
public final class MessEmptyMineMessagingLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvStart;

    private MessEmptyMineMessagingLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfo, @NonNull TextView tvStart) {
        this.rootView = rootView;
        this.tvInfo = tvInfo;
        this.tvStart = tvStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessEmptyMineMessagingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is returned without being attached to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessEmptyMineMessagingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach off and adds the root by hand afterwards. Passing attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.mess_empty_mine_messaging_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessEmptyMineMessagingLayoutBinding bind(@NonNull View rootView) {
        // The id of the first view not found goes into the message.
        int id;
        // Lookups run in order, tvInfo then tvStart, so when both are missing only tvInfo's id is
        // reported.
        missingId: {
            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }
            id = R.id.tvStart;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }
            // The cast assumes the root is a LinearLayout, and any other root type throws
            // ClassCastException.
            return new MessEmptyMineMessagingLayoutBinding((LinearLayout) rootView, tvInfo, tvStart);
        }
        // getResourceName turns the numeric id into its full resource name for the message, and
        // throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
