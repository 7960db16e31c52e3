/*
 * Binds the LinearLayout root of item_vote_option_layout to an ImageView ivDelete, an EditText
 * etOption and a TextView tvSort. The inflate overloads create the view tree and hand it to bind,
 * which finds each id below the root and stores the results in final fields. getRoot returns that
 * same root.
 */
package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.main.R;

/**
 * View binding of item_vote_option_layout.xml: the views its screen reads, by their ids.
 */
public final class ItemVoteOptionLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivDelete;
    public final EditText etOption;
    public final TextView tvSort;

    public static ItemVoteOptionLayoutBinding inflate(LayoutInflater inflater) {
        // A null parent means no container shapes the root's layout parameters, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static ItemVoteOptionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches; addView runs afterwards only when attachToParent is
        // true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.item_vote_option_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemVoteOptionLayoutBinding bind(View rootView) {
        // id is reused for each lookup, so the thrown message names the id that was absent. For
        // example, if ivDelete and etOption are found but tvSort is missing, the message reports
        // tvSort.
        int id;
        id = R.id.ivDelete;
        ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
        if (ivDelete == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.etOption;
        EditText etOption = ViewBindings.findChildViewById(rootView, id);
        if (etOption == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSort;
        TextView tvSort = ViewBindings.findChildViewById(rootView, id);
        if (tvSort == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new ItemVoteOptionLayoutBinding((LinearLayout) rootView, ivDelete, etOption, tvSort);
    }

    public ItemVoteOptionLayoutBinding(LinearLayout rootView, ImageView ivDelete, EditText etOption, TextView tvSort) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.etOption = etOption;
        this.tvSort = tvSort;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
