/*
 * List adapter that draws one slice of actions as grid cells, each a title and an icon from one
 * item layout, reusing the view the grid passes back when there is one. Icons either go through
 * the skin style helper, which also receives the title view, or are set straight from the action's
 * resource when plainIcons is true.
 */
package com.cydario.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydario.main.R;
import com.cydario.main.action.BaseAction;
import com.cydario.main.ui.skin.SkinStyle;

import java.util.List;

/**
 * Grid of the actions shown on one page of the action pager.
 */
public final class ActionGridAdapter extends BaseAdapter {
    public final List<BaseAction> actions;
    public final Context context;
    /**
     * When true, getView skips the skin helper; the pager passes the container's secret-chat flag
     * here.
     */
    public final boolean plainIcons;

    public ActionGridAdapter(Context context, List<BaseAction> actions, boolean plainIcons) {
        this.context = context;
        this.actions = actions;
        this.plainIcons = plainIcons;
    }

    @Override
    public final int getCount() {
        return actions.size();
    }

    @Override
    public final Object getItem(int position) {
        return actions.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids are unique only within this page's slice.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with a null parent drops the layout params of the layout's root.
        convertView = convertView == null ? LayoutInflater.from(context).inflate(R.layout.nim_actions_item_layout, null)
                : convertView;
        BaseAction action = (BaseAction) getItem(position);
        TextView textView = (TextView)convertView.findViewById(R.id.textView);
        textView.setText(context.getString(action.getTitleId()));
        if (!plainIcons) {
            final int resId = action.getIconResId();
            SkinStyle.INSTANCE.getActionIcon(resId, textView, ((ImageView)convertView.findViewById(R.id.imageView)));
        } else {
            ((ImageView)convertView.findViewById(R.id.imageView)).setImageResource(action.getIconResId());
        }
        return convertView;
    }
}
