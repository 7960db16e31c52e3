/*
 * Binds the secret-chat message layout with plain findViewById lookups from the root. inflate
 * creates the views, bind wraps an existing root, and the private constructor resolves all twelve
 * child views in one go. A missing id does not fail; the matching field is simply null.
 */
package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;
/**
 * View binding of activity_secret_chat_mseeage.xml: the views its callers read, by their ids.
 */
public final class ActivitySecretChatMseeageBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;
    /**
     * Apart from rootView, none of these fields is marked non-null. Each can be null when the
     * layout lacks its id, so callers must check before use.
     */
    public final android.widget.ImageView brokenScreen;
    public final android.widget.FrameLayout containerSnapshot;
    public final android.widget.FrameLayout contentLayout;
    public final android.widget.LinearLayout inputLayout;
    public final android.widget.ImageView ivTitleRight;
    public final android.widget.LinearLayout llTitleBackLayout;
    public final android.widget.LinearLayout rightLayout;
    public final androidx.appcompat.widget.AppCompatImageView sendImage;
    public final android.widget.LinearLayout titleLayout;
    public final android.widget.TextView tvCount;
    public final androidx.appcompat.widget.AppCompatTextView tvTitleName;
    public final android.widget.TextView tvTitleRight;

    /**
     * If the layout repeats an id, findViewById returns one of those views, and that is the view
     * stored.
     */
    private ActivitySecretChatMseeageBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        // Each assignment uses findViewById's generic return, so a view whose class differs from
        // the field throws ClassCastException here.
        this.brokenScreen = rootView.findViewById(R.id.brokenScreen);
        this.containerSnapshot = rootView.findViewById(R.id.container_snapshot);
        this.contentLayout = rootView.findViewById(R.id.contentLayout);
        this.inputLayout = rootView.findViewById(R.id.inputLayout);
        this.ivTitleRight = rootView.findViewById(R.id.ivTitleRight);
        this.llTitleBackLayout = rootView.findViewById(R.id.llTitleBackLayout);
        this.rightLayout = rootView.findViewById(R.id.rightLayout);
        this.sendImage = rootView.findViewById(R.id.sendImage);
        this.titleLayout = rootView.findViewById(R.id.titleLayout);
        this.tvCount = rootView.findViewById(R.id.tvCount);
        this.tvTitleName = rootView.findViewById(R.id.tv_title_name);
        this.tvTitleRight = rootView.findViewById(R.id.tv_title_right);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySecretChatMseeageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySecretChatMseeageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root afterwards, so the binding wraps the layout root
        // rather than the parent. With attachToParent true, a null parent throws.
        View root = inflater.inflate(R.layout.activity_secret_chat_mseeage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySecretChatMseeageBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast throws ClassCastException.
        return new ActivitySecretChatMseeageBinding((android.widget.LinearLayout) rootView);
    }
}
