package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;
/**
 * View binding of activity_create_grouping_layout.xml: the views its callers read, by their ids.
 */
public final class ActivityCreateGroupingLayoutBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.LinearLayout c;
    public final android.widget.CheckBox cbAll;
    public final android.widget.LinearLayout d;
    public final android.widget.EditText e;
    public final android.widget.EditText etName;
    public final androidx.recyclerview.widget.RecyclerView f;
    public final android.widget.TextView g;
    public final android.widget.CheckBox h;
    public final android.widget.TextView i;
    public final android.widget.TextView j;
    public final android.widget.TextView k;
    public final android.widget.TextView l;
    public final android.widget.LinearLayout listHeader;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final android.widget.TextView tvAddChat;
    public final android.widget.TextView tvCount;
    public final android.widget.TextView tvDelete;
    public final android.widget.TextView tvEdit;
    public final android.widget.TextView tvMove;
    public final android.widget.TextView tvRemove;

    private ActivityCreateGroupingLayoutBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.bottomLayout = rootView.findViewById(R.id.bottomLayout);
        this.c = rootView.findViewById(R.id.bottomLayout);
        this.cbAll = rootView.findViewById(R.id.cbAll);
        this.d = rootView.findViewById(R.id.listHeader);
        this.e = rootView.findViewById(R.id.etName);
        this.etName = rootView.findViewById(R.id.etName);
        this.f = rootView.findViewById(R.id.mRecyclerView);
        this.g = rootView.findViewById(R.id.tvAddChat);
        this.h = rootView.findViewById(R.id.cbAll);
        this.i = rootView.findViewById(R.id.tvCount);
        this.j = rootView.findViewById(R.id.tvDelete);
        this.k = rootView.findViewById(R.id.tvEdit);
        this.l = rootView.findViewById(R.id.tvMove);
        this.listHeader = rootView.findViewById(R.id.listHeader);
        this.mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        this.tvAddChat = rootView.findViewById(R.id.tvAddChat);
        this.tvCount = rootView.findViewById(R.id.tvCount);
        this.tvDelete = rootView.findViewById(R.id.tvDelete);
        this.tvEdit = rootView.findViewById(R.id.tvEdit);
        this.tvMove = rootView.findViewById(R.id.tvMove);
        this.tvRemove = rootView.findViewById(R.id.tvRemove);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateGroupingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateGroupingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_grouping_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateGroupingLayoutBinding bind(@NonNull View rootView) {
        return new ActivityCreateGroupingLayoutBinding((android.widget.LinearLayout) rootView);
    }
}
