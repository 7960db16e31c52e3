package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;
/**
 * View binding of main_framgent_chat_record_layout.xml: the views its callers read, by their ids.
 */
public final class MainFramgentChatRecordLayoutBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.EditText etSearch;
    public final android.widget.ImageView ivCloseTip;
    public final android.widget.RadioGroup mRadioGroup;
    public final android.widget.RadioButton radio1;
    public final android.widget.RadioButton radio2;
    public final android.widget.RadioButton radio3;
    public final android.widget.RadioButton radio4;
    public final android.widget.LinearLayout reportTipLayout;
    public final androidx.recyclerview.widget.RecyclerView searchRecyclerView;

    private MainFramgentChatRecordLayoutBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.contentLayout = rootView.findViewById(R.id.contentLayout);
        this.etSearch = rootView.findViewById(R.id.etSearch);
        this.ivCloseTip = rootView.findViewById(R.id.ivCloseTip);
        this.mRadioGroup = rootView.findViewById(R.id.mRadioGroup);
        this.radio1 = rootView.findViewById(R.id.radio1);
        this.radio2 = rootView.findViewById(R.id.radio2);
        this.radio3 = rootView.findViewById(R.id.radio3);
        this.radio4 = rootView.findViewById(R.id.radio4);
        this.reportTipLayout = rootView.findViewById(R.id.reportTipLayout);
        this.searchRecyclerView = rootView.findViewById(R.id.searchRecyclerView);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainFramgentChatRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainFramgentChatRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_framgent_chat_record_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainFramgentChatRecordLayoutBinding bind(@NonNull View rootView) {
        return new MainFramgentChatRecordLayoutBinding((android.widget.LinearLayout) rootView);
    }
}
