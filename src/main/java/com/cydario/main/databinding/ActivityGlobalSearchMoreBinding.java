package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;
/**
 * View binding of activity_global_search_more.xml: the views its callers read, by their ids.
 */
public final class ActivityGlobalSearchMoreBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    public final android.widget.EditText etSearch;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvType;

    private ActivityGlobalSearchMoreBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.etSearch = rootView.findViewById(R.id.etSearch);
        this.mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        this.tvCancel = rootView.findViewById(R.id.tvCancel);
        this.tvType = rootView.findViewById(R.id.tvType);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGlobalSearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGlobalSearchMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_global_search_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGlobalSearchMoreBinding bind(@NonNull View rootView) {
        return new ActivityGlobalSearchMoreBinding((android.widget.LinearLayout) rootView);
    }
}
