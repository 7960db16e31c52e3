package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;
import com.cydario.main.ui.activity.team.ghose.FlagEditText;

/**
 * View binding of main_activity_add_wel_msg_ghouse_layout2.xml: the views its screen reads, by their ids.
 */
public final class MainActivityAddWelMsgGhouseLayout2Binding implements ViewBinding {
    public final LinearLayout rootView;
    public final FlagEditText etInput;
    public final EditText etTitle;
    public final TextView tvAddKeys;
    public final TextView tvTitle1;
    public final LinearLayout titleLayout;
    public final LinearLayout contentLayout;
    public final TextView tvTitle2;
    public final View line;
    public final TextView tvCount;
    public final LinearLayout addKeyWordsLayout;
    public final LinearLayout layoutSelectTime;
    public final TextView tvSelectTime;
    public final LinearLayout layoutSelectReset;
    public final TextView tvSelectReset;
    public final TextView tvCountKey;
    public final RecyclerView mRecyclerView;

    public static MainActivityAddWelMsgGhouseLayout2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainActivityAddWelMsgGhouseLayout2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_activity_add_wel_msg_ghouse_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainActivityAddWelMsgGhouseLayout2Binding bind(View rootView) {
        int id;
        id = R.id.etInput;
        FlagEditText etInput = ViewBindings.findChildViewById(rootView, id);
        if (etInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etTitle;
        EditText etTitle = ViewBindings.findChildViewById(rootView, id);
        if (etTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvAddKeys;
        TextView tvAddKeys = ViewBindings.findChildViewById(rootView, id);
        if (tvAddKeys == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTitle1;
        TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.titleLayout;
        LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
        if (titleLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.contentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvTitle2;
        TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.line;
        View line = ViewBindings.findChildViewById(rootView, id);
        if (line == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCount;
        TextView tvCount = ViewBindings.findChildViewById(rootView, id);
        if (tvCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.addKeyWordsLayout;
        LinearLayout addKeyWordsLayout = ViewBindings.findChildViewById(rootView, id);
        if (addKeyWordsLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layoutSelectTime;
        LinearLayout layoutSelectTime = ViewBindings.findChildViewById(rootView, id);
        if (layoutSelectTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSelectTime;
        TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
        if (tvSelectTime == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.layoutSelectReset;
        LinearLayout layoutSelectReset = ViewBindings.findChildViewById(rootView, id);
        if (layoutSelectReset == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSelectReset;
        TextView tvSelectReset = ViewBindings.findChildViewById(rootView, id);
        if (tvSelectReset == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvCountKey;
        TextView tvCountKey = ViewBindings.findChildViewById(rootView, id);
        if (tvCountKey == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mRecyclerView;
        RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (mRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MainActivityAddWelMsgGhouseLayout2Binding((LinearLayout) rootView, etInput, etTitle, tvAddKeys, tvTitle1, titleLayout, contentLayout, tvTitle2, line, tvCount, addKeyWordsLayout, layoutSelectTime, tvSelectTime, layoutSelectReset, tvSelectReset, tvCountKey, mRecyclerView);
    }

    public MainActivityAddWelMsgGhouseLayout2Binding(LinearLayout rootView, FlagEditText etInput, EditText etTitle, TextView tvAddKeys, TextView tvTitle1, LinearLayout titleLayout, LinearLayout contentLayout, TextView tvTitle2, View line, TextView tvCount, LinearLayout addKeyWordsLayout, LinearLayout layoutSelectTime, TextView tvSelectTime, LinearLayout layoutSelectReset, TextView tvSelectReset, TextView tvCountKey, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.etTitle = etTitle;
        this.tvAddKeys = tvAddKeys;
        this.tvTitle1 = tvTitle1;
        this.titleLayout = titleLayout;
        this.contentLayout = contentLayout;
        this.tvTitle2 = tvTitle2;
        this.line = line;
        this.tvCount = tvCount;
        this.addKeyWordsLayout = addKeyWordsLayout;
        this.layoutSelectTime = layoutSelectTime;
        this.tvSelectTime = tvSelectTime;
        this.layoutSelectReset = layoutSelectReset;
        this.tvSelectReset = tvSelectReset;
        this.tvCountKey = tvCountKey;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
