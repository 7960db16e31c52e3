package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cydario.me.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of me_activity_group_assistant_set_layout2.xml: the views its screen reads, by their ids.
 */
public final class MeActivityGroupAssistantSetLayout2Binding implements ViewBinding {
    public final LinearLayout rootView;
    public final CheckBox cbSelectAll;
    public final TextView tvOption;
    public final ViewPager2 mViewPager;
    public final TabLayout mTabLayout;

    public static MeActivityGroupAssistantSetLayout2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MeActivityGroupAssistantSetLayout2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.me_activity_group_assistant_set_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeActivityGroupAssistantSetLayout2Binding bind(View rootView) {
        int id;
        id = R.id.cbSelectAll;
        CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
        if (cbSelectAll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvOption;
        TextView tvOption = ViewBindings.findChildViewById(rootView, id);
        if (tvOption == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mViewPager;
        ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
        if (mViewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mTabLayout;
        TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
        if (mTabLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new MeActivityGroupAssistantSetLayout2Binding((LinearLayout) rootView, cbSelectAll, tvOption, mViewPager, mTabLayout);
    }

    public MeActivityGroupAssistantSetLayout2Binding(LinearLayout rootView, CheckBox cbSelectAll, TextView tvOption, ViewPager2 mViewPager, TabLayout mTabLayout) {
        this.rootView = rootView;
        this.cbSelectAll = cbSelectAll;
        this.tvOption = tvOption;
        this.mViewPager = mViewPager;
        this.mTabLayout = mTabLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
