/*
 * Click listener for XBanner items that carries a flag, a trends model and the detail activity
 * into TrendsDetailActivity.onBannerItemClick.
 */
package com.cydario.main.ui.activity.trends;

import android.view.View;

import com.velretia.socket.model.TrendsModel;
import com.stx.xhb.androidx.XBanner;

public final class TrendsBannerClickListener implements XBanner.OnItemClickListener {
    public final boolean flag;
    public final Object trends;
    public final Object activity;

    public TrendsBannerClickListener(boolean flag, Object trends, Object activity) {
        this.flag = flag;
        this.trends = trends;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(XBanner xBanner, Object obj, View view, int i) {
        // Both references are stored as Object and cast on every click. A wrong type therefore
        // surfaces only when an item is tapped, as a ClassCastException.
        TrendsModel trendsModel = (TrendsModel) this.trends;
        TrendsDetailActivity trendsDetailActivity = (TrendsDetailActivity) this.activity;
        TrendsDetailActivity.onBannerItemClick(this.flag, trendsModel, trendsDetailActivity, xBanner, obj, view, i);
    }
}
