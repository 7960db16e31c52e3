package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cydario.me.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of activity_my_prize_layout.xml: the views its screen reads, by their ids.
 */
public final class ActivityMyPrizeLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final LinearLayout bottomLayout;
    public final TextView tvComposite;

    public static ActivityMyPrizeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMyPrizeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_prize_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMyPrizeLayoutBinding bind(View rootView) {
        int id;
        id = R.id.tabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.viewPager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bottomLayout;
        LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvComposite;
        TextView tvComposite = ViewBindings.findChildViewById(rootView, id);
        if (tvComposite == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityMyPrizeLayoutBinding((LinearLayout) rootView, tabLayout, viewPager, bottomLayout, tvComposite);
    }

    public ActivityMyPrizeLayoutBinding(LinearLayout rootView, TabLayout tabLayout, ViewPager2 viewPager, LinearLayout bottomLayout, TextView tvComposite) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.bottomLayout = bottomLayout;
        this.tvComposite = tvComposite;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
