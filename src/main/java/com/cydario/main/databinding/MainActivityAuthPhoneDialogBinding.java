package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;
/**
 * View binding of main_activity_auth_phone_dialog.xml: the views its callers read, by their ids.
 */
public final class MainActivityAuthPhoneDialogBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    public final android.widget.TextView tvAuth;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvMessage;

    private MainActivityAuthPhoneDialogBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.tvAuth = rootView.findViewById(R.id.tvAuth);
        this.tvCancel = rootView.findViewById(R.id.tvCancel);
        this.tvMessage = rootView.findViewById(R.id.tvMessage);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityAuthPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityAuthPhoneDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_activity_auth_phone_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityAuthPhoneDialogBinding bind(@NonNull View rootView) {
        return new MainActivityAuthPhoneDialogBinding((android.widget.LinearLayout) rootView);
    }
}
