/*
 * Callback contract that fills an inflated banner page view with its model and item index.
 */
package widget.banner;

import android.view.View;

import com.stx.xhb.androidx.XBanner;

/**
 * 接口component的绑定器
 */
public interface BannerItemBinder {

    void bindItem(XBanner xb, Object model, View component, int pos);
}
