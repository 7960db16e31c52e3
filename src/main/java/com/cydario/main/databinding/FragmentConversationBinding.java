/*
 * Inflates the conversation layout, requires its SwipeRecyclerView and keeps it together with the
 * FrameLayout root.
 */
package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.cydario.main.R;

public final class FragmentConversationBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * The same view as root, because inflate passes the inflated FrameLayout for both.
     */
    public final FrameLayout frameLayout;
    public final SwipeRecyclerView recyclerView;

    public FragmentConversationBinding(FrameLayout frameLayout, FrameLayout frameLayout2, SwipeRecyclerView swipeRecyclerView) {
        this.root = frameLayout;
        this.frameLayout = frameLayout2;
        this.recyclerView = swipeRecyclerView;
    }

    public static FragmentConversationBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent and never attached, so the caller must place the root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_conversation, null, false);
        FrameLayout frameLayout = (FrameLayout) inflate;
        int i = R.id.recyclerView;
        // The recycler view is required: when it is absent, a NullPointerException names its id. A
        // root that is not a FrameLayout has already failed earlier, on the cast.
        SwipeRecyclerView swipeRecyclerView = (SwipeRecyclerView) ViewBindings.findChildViewById(inflate, i);
        if (swipeRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        return new FragmentConversationBinding(frameLayout, frameLayout, swipeRecyclerView);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
