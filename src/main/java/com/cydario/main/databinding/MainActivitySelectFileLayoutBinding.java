package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;
/**
 * View binding of main_activity_select_file_layout.xml: the views its callers read, by their ids.
 */
public final class MainActivitySelectFileLayoutBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    public final android.widget.LinearLayout etLayout;
    public final android.widget.EditText etSearch;
    public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    public final android.widget.LinearLayout titleBar;
    public final android.widget.LinearLayout titleLayout;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvSearchLabel;
    public final android.widget.TextView tvSelectType;
    public final android.widget.TextView tvSend;

    private MainActivitySelectFileLayoutBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.etLayout = rootView.findViewById(R.id.etLayout);
        this.etSearch = rootView.findViewById(R.id.etSearch);
        this.mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
        this.titleBar = rootView.findViewById(R.id.titleBar);
        this.titleLayout = rootView.findViewById(R.id.titleLayout);
        this.tvCancel = rootView.findViewById(R.id.tvCancel);
        this.tvSearchLabel = rootView.findViewById(R.id.tvSearchLabel);
        this.tvSelectType = rootView.findViewById(R.id.tvSelectType);
        this.tvSend = rootView.findViewById(R.id.tvSend);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivitySelectFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivitySelectFileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_activity_select_file_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivitySelectFileLayoutBinding bind(@NonNull View rootView) {
        return new MainActivitySelectFileLayoutBinding((android.widget.LinearLayout) rootView);
    }
}
