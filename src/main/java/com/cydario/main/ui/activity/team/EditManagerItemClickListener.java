/*
 * Receives child clicks from a BaseQuickAdapter list and hands the adapter, clicked view and
 * position to one of two static handlers on EditManagerActivity, chosen by the branch number given
 * at construction.
 */
package com.cydario.main.ui.activity.team;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Forwards adapter clicks to the EditManagerActivity handler selected by {@code branch}. */
public final class EditManagerItemClickListener implements n2.b_2 {
    public final EditManagerActivity activity;
    public final int branch;

    public EditManagerItemClickListener(EditManagerActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void d(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int branch = this.branch;
        EditManagerActivity activity = this.activity;
        // Branch 0 routes to the manager-list handler; every other value routes to the super-item
        // handler.
        switch (branch) {
            case 0:
                EditManagerActivity.onManagerItemChildClick(activity, baseQuickAdapter, view, i);
                break;
            default:
                EditManagerActivity.onSuperItemChildClick(activity, baseQuickAdapter, view, i);
                break;
        }
    }
}
