/*
 * Dispatches clicks in NewLiangExchangeActivity to one of three static handlers selected by the id
 * given at construction, passing the activity and the clicked view.
 */
package com.cydario.me.ui.activity.coupon.newliang;

import android.view.View;

/**
 * View.OnClickListener lambdas for NewLiangExchangeActivity.
 */
public final class NewLiangExchangeClickListener implements View.OnClickListener {
    public final int id;
    public final NewLiangExchangeActivity activity;

    public NewLiangExchangeClickListener(NewLiangExchangeActivity newLiangExchangeActivity, int id) {
        this.id = id;
        this.activity = newLiangExchangeActivity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.id;
        NewLiangExchangeActivity newLiangExchangeActivity = this.activity;
        switch (index) {
            case 0:
                NewLiangExchangeActivity.onBackClicked(newLiangExchangeActivity, view);
                return;
            case 1:
                NewLiangExchangeActivity.onRightClicked(newLiangExchangeActivity, view);
                return;
            // Every id outside 0 and 1 opens the search box, so a listener built with id 2 or any
            // higher id serves that view.
            default:
                NewLiangExchangeActivity.showSearchBox(newLiangExchangeActivity, view);
                return;
        }
    }
}
