package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;
/**
 * View binding of activity_announ_detail.xml: the views its callers read, by their ids.
 */
public final class ActivityAnnounDetailBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    public final android.widget.RelativeLayout titleBar;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvTitleSub;
    public final android.webkit.WebView webView;
    public final android.widget.TextView tvLeft;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTitle;

    private ActivityAnnounDetailBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.titleBar = rootView.findViewById(R.id.titleBar);
        this.tvContent = rootView.findViewById(R.id.tvContent);
        this.tvLeft = rootView.findViewById(R.id.tvLeft);
        this.tvTime = rootView.findViewById(R.id.tvTime);
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.tvTitleSub = rootView.findViewById(R.id.tvTitleSub);
        this.webView = rootView.findViewById(R.id.webView);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAnnounDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnnounDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_announ_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnnounDetailBinding bind(@NonNull View rootView) {
        return new ActivityAnnounDetailBinding((android.widget.LinearLayout) rootView);
    }
}
