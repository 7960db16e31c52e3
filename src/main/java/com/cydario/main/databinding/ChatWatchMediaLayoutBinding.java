package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;
/**
 * View binding of chat_watch_media_layout.xml: the views its callers read, by their ids.
 */
public final class ChatWatchMediaLayoutBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;
    public final android.widget.ImageView c;
    public final android.widget.TextView d;
    public final androidx.viewpager.widget.ViewPager e;
    public final android.widget.ImageView f;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivMore;
    public final android.widget.TextView tvIndex;
    public final androidx.viewpager.widget.ViewPager viewPager;

    private ChatWatchMediaLayoutBinding(@NonNull android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        this.c = rootView.findViewById(R.id.ivClose);
        this.d = rootView.findViewById(R.id.tvIndex);
        this.e = rootView.findViewById(R.id.viewPager);
        this.f = rootView.findViewById(R.id.ivMore);
        this.ivClose = rootView.findViewById(R.id.ivClose);
        this.ivMore = rootView.findViewById(R.id.ivMore);
        this.tvIndex = rootView.findViewById(R.id.tvIndex);
        this.viewPager = rootView.findViewById(R.id.viewPager);
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatWatchMediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatWatchMediaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_watch_media_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatWatchMediaLayoutBinding bind(@NonNull View rootView) {
        return new ChatWatchMediaLayoutBinding((android.widget.FrameLayout) rootView);
    }
}
