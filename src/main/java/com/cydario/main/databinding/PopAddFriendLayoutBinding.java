package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;
/**
 * View binding of pop_add_friend_layout.xml: the views its callers read, by their ids.
 */
public final class PopAddFriendLayoutBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    public final android.widget.FrameLayout ltContainer;
    public final androidx.appcompat.widget.AppCompatTextView tvAddFriend;
    public final androidx.appcompat.widget.AppCompatTextView tvClear;
    public final androidx.appcompat.widget.AppCompatTextView tvCloseOnly;
    public final androidx.appcompat.widget.AppCompatTextView tvFriend;
    public final androidx.appcompat.widget.AppCompatTextView tvScan;
    public final androidx.appcompat.widget.AppCompatTextView tvWelcome;

    private PopAddFriendLayoutBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.ltContainer = rootView.findViewById(R.id.ltContainer);
        this.tvAddFriend = rootView.findViewById(R.id.tvAddFriend);
        this.tvClear = rootView.findViewById(R.id.tvClear);
        this.tvCloseOnly = rootView.findViewById(R.id.tvCloseOnly);
        this.tvFriend = rootView.findViewById(R.id.tvFriend);
        this.tvScan = rootView.findViewById(R.id.tvScan);
        this.tvWelcome = rootView.findViewById(R.id.tvWelcome);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopAddFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopAddFriendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_add_friend_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopAddFriendLayoutBinding bind(@NonNull View rootView) {
        return new PopAddFriendLayoutBinding((android.widget.LinearLayout) rootView);
    }
}
