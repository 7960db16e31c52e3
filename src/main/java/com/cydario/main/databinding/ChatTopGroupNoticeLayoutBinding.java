package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;
/**
 * View binding of chat_top_group_notice_layout.xml: the views its callers read, by their ids.
 */
public final class ChatTopGroupNoticeLayoutBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    public final android.widget.FrameLayout llContainer;
    public final android.widget.TextView tvMsgSingle;
    public final android.widget.TextView tvOneTitle;
    public final android.widget.TextView tvSendUserName;
    public final android.view.View viewOneLeft;

    private ChatTopGroupNoticeLayoutBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.llContainer = rootView.findViewById(R.id.llContainer);
        this.tvMsgSingle = rootView.findViewById(R.id.tvMsgSingle);
        this.tvOneTitle = rootView.findViewById(R.id.tvOneTitle);
        this.tvSendUserName = rootView.findViewById(R.id.tvSendUserName);
        this.viewOneLeft = rootView.findViewById(R.id.viewOneLeft);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatTopGroupNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatTopGroupNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_top_group_notice_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatTopGroupNoticeLayoutBinding bind(@NonNull View rootView) {
        return new ChatTopGroupNoticeLayoutBinding((android.widget.LinearLayout) rootView);
    }
}
