package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydario.me.R;

/**
 * The inflated layout's root is itself the RecyclerView, so rootRecyclerView and recyclerView
 * always hold the same view.
 */
public final class ActivitySetMsgTipVoiceLayoutBinding implements ViewBinding {

    @NonNull
    public final RecyclerView rootRecyclerView;

    @NonNull
    public final RecyclerView recyclerView;

    public ActivitySetMsgTipVoiceLayoutBinding(@NonNull RecyclerView rootView,
                                                @NonNull RecyclerView recyclerView) {
        this.rootRecyclerView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootRecyclerView;
    }

    @NonNull
    public static ActivitySetMsgTipVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                              @NonNull LinearLayout parent) {
        // Inflated unattached so the call returns the layout's own root, which is then added to
        // parent directly. A root that is not a RecyclerView throws ClassCastException at the
        // cast.
        View root = inflater.inflate(R.layout.activity_set_msg_tip_voice_layout, parent, false);
        parent.addView(root);

        if (root == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView recyclerView = (RecyclerView) root;

        return new ActivitySetMsgTipVoiceLayoutBinding(recyclerView, recyclerView);
    }

}
