/*
 * Relays LiveData values into GroupHousekeeperCouponActivity. The id chosen at construction
 * decides whether a value is read as a pay-success Integer or as a GroupUiModel state, and the
 * value is cast and handed to the matching static handler along with the activity.
 */
package com.cydario.me.ui.activity.coupon.ghouse;

import androidx.lifecycle.Observer;

import com.cydario.me.ui.viewmodule.GroupHousekeepeViewModel;

/**
 * Observers for LiveData changes in GroupHousekeeperCouponActivity.
 */
public final class GroupHousekeeperCouponObserver implements Observer {
    public final int id;
    public final GroupHousekeeperCouponActivity activity;

    public GroupHousekeeperCouponObserver(GroupHousekeeperCouponActivity groupHousekeeperCouponActivity, int id) {
        this.id = id;
        this.activity = groupHousekeeperCouponActivity;
    }

    @Override
    public final void onChanged(Object value) {
        int index = this.id;
        GroupHousekeeperCouponActivity groupHousekeeperCouponActivity = this.activity;
        switch (index) {
            case 0:
                GroupHousekeeperCouponActivity.onPaySuccess(groupHousekeeperCouponActivity, (Integer) value);
                return;
            // Every id except 0 expects a GroupUiModel; a value of another type fails the cast
            // with ClassCastException, while a null value is passed on as null.
            default:
                GroupHousekeeperCouponActivity.onUiStateChanged(groupHousekeeperCouponActivity, (GroupHousekeepeViewModel.GroupUiModel) value);
                return;
        }
    }
}
