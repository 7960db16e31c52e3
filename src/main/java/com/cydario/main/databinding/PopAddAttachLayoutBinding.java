package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;
/**
 * View binding of pop_add_attach_layout.xml: the views its callers read, by their ids.
 */
public final class PopAddAttachLayoutBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    public final android.widget.FrameLayout ltContainer;
    public final androidx.appcompat.widget.AppCompatTextView tvAddFriend;
    public final androidx.appcompat.widget.AppCompatTextView tvCreateTeam;
    public final androidx.appcompat.widget.AppCompatTextView tvMass;
    public final androidx.appcompat.widget.AppCompatTextView tvScan;
    public final androidx.appcompat.widget.AppCompatTextView tvSendMessaging;

    private PopAddAttachLayoutBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.ltContainer = rootView.findViewById(R.id.ltContainer);
        this.tvAddFriend = rootView.findViewById(R.id.tvAddFriend);
        this.tvCreateTeam = rootView.findViewById(R.id.tvCreateTeam);
        this.tvMass = rootView.findViewById(R.id.tvMass);
        this.tvScan = rootView.findViewById(R.id.tvScan);
        this.tvSendMessaging = rootView.findViewById(R.id.tvSendMessaging);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopAddAttachLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopAddAttachLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_add_attach_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopAddAttachLayoutBinding bind(@NonNull View rootView) {
        return new PopAddAttachLayoutBinding((android.widget.LinearLayout) rootView);
    }
}
