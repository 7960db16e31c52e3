/*
 * Forwards adapter item child clicks to one of two static SetLableActivity handlers. The held
 * activity is passed along with the adapter, child view and position, all unchanged.
 */
package com.cydario.me.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import listener.ItemChildClickListener;

/* Item child click listener for SetLableActivity; the index selects the handler. */
public final class SetLableItemClickListener implements ItemChildClickListener {
    public final SetLableActivity activity;
    public final int index;

    public SetLableItemClickListener(SetLableActivity setLableActivity, int index) {
        this.index = index;
        this.activity = setLableActivity;
    }

    @Override // listener.ItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int index = this.index;
        SetLableActivity setLableActivity = this.activity;
        // Only index 0 reaches onSelectedLabelChildClick. Every other value, such as 1 or -3,
        // reaches onCustomLabelChildClick, so a wrong index is routed rather than rejected.
        switch (index) {
            case 0:
                SetLableActivity.onSelectedLabelChildClick(setLableActivity, baseQuickAdapter, view, position);
                return;
            default:
                SetLableActivity.onCustomLabelChildClick(setLableActivity, baseQuickAdapter, view, position);
                return;
        }
    }
}
