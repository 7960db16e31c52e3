package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;
/**
 * View binding of activity_secret_setting_layout.xml: the views its callers read, by their ids.
 */
public final class ActivitySecretSettingLayoutBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    public final android.widget.SeekBar mSeekBar;
    public final android.widget.Switch noticeSwitch;
    public final android.widget.TextView tvTime;

    private ActivitySecretSettingLayoutBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.mSeekBar = rootView.findViewById(R.id.mSeekBar);
        this.noticeSwitch = rootView.findViewById(R.id.noticeSwitch);
        this.tvTime = rootView.findViewById(R.id.tvTime);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySecretSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySecretSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_secret_setting_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySecretSettingLayoutBinding bind(@NonNull View rootView) {
        return new ActivitySecretSettingLayoutBinding((android.widget.LinearLayout) rootView);
    }
}
