/*
 * Splits a list of actions into pages of eight: each page is a GridView built on demand over a
 * subList of the copied list and tagged with its page index, so an item click can find the action
 * in the full list. The grid has four columns, or one per action when the whole list has fewer
 * than four, and a posted runnable sets the pager to full or half height to match. Returning
 * POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged.
 */
package com.cydario.main.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cydario.baselib.R;
import com.cydario.main.action.BaseAction;
import com.cydario.main.model.Container;

import java.util.ArrayList;
import java.util.List;

public class ActionsPagerAdapter extends PagerAdapter {

    public final Context context;
    public final ArrayList<BaseAction> actions;
    public final int pageCount;
    public final ViewPager viewPager;
    public final Container container;

    public ActionsPagerAdapter(ViewPager viewPager, List<BaseAction> actions, Container container) {
        this.context = viewPager.getContext();
        // Copied so that later changes to the caller's list do not reach the pages; pageCount,
        // however, is taken from the caller's list at this moment.
        this.actions = new ArrayList(actions);
        this.viewPager = viewPager;
        this.container = container;
        // eight actions per page
        this.pageCount = (actions.size() + 7) / 8;
    }

    @Override
    public final int getCount() {
        return pageCount;
    }

    @Override
    public final boolean isViewFromObject(View view, Object o) {
        // Each page is the GridView itself, because instantiateItem returns the view it added.
        return view == o;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);
    }

    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Example: with 10 actions, page 1 gets subList(8, 10) once endIndex is clamped from 16
        // down to 10.
        int startIndex = position * 8;
        int endIndex = startIndex + 8;
        if (endIndex > actions.size()) {
            endIndex = actions.size();
        }
        List<BaseAction> subList = actions.subList(startIndex, endIndex);
        GridView contentView = new GridView(context);
        ActionGridAdapter gridAdapter = new ActionGridAdapter(context, subList, this.container.isSecretChat());
        contentView.setAdapter(gridAdapter);
        if (actions.size() >= 4) {
            contentView.setNumColumns(4);
            container.post(new PagerHeightRunnable(this, 0));
        } else {
            contentView.setNumColumns(actions.size());
            container.post(new PagerHeightRunnable(this, 1));
        }
        contentView.setSelector(R.color.transparent);
        contentView.setHorizontalSpacing(0);
        contentView.setVerticalSpacing(0);
        contentView.setGravity(Gravity.CENTER);
        contentView.setTag(position);
        contentView.setOnItemClickListener(new ActionItemClickListener(this));
        container.addView(contentView);
        return contentView;
    }
}
