/*
 * Relays each value observed from LiveData to one of four static TrendsFragment handlers, chosen
 * by the fixed type, together with the fragment captured at construction.
 */
package com.cydario.main.ui.activity.trends.fragment;

import androidx.lifecycle.Observer;

public final class TrendsObserver implements Observer<Object> {
    public final int type;

    // 0 : onRefreshSignal
    // 1 : onListTypeSignal
    // 2 : removeClickedModel
    // 3 : addClickedCommentCount

    public final TrendsFragment fragment;

    public TrendsObserver(TrendsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        switch (type) {
            case 0:
                TrendsFragment.onRefreshSignal(fragment, t);
                break;
            case 1:
                TrendsFragment.onListTypeSignal(fragment, t);
                break;
            case 2:
                TrendsFragment.removeClickedModel(fragment, t);
                break;
            default:
                // Only this branch casts the value, to Integer, so a non-Integer value here throws
                // ClassCastException; it also catches every type outside 0 to 2, while those three
                // pass the value on untyped.
                TrendsFragment.addClickedCommentCount(fragment, (Integer) t);
                break;
        }
    }
}
