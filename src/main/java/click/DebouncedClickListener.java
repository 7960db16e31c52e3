/*
 * Lets a click through at most once per 1000 ms and forwards it to
 * NearDetailActivity.onBannerItemClick with the clicked view and position. Instances must be
 * BannerClickHandler objects, whose type, position and target fields choose the route. Type 0
 * treats target as an XBanner. Any other type treats it as a BannerPagerAdapter and may first set
 * the banner to the clicked position.
 */
package click;

import android.view.View;

import androidx.camera.core.impl.c_2;

import com.stx.xhb.androidx.XBanner;
import com.cydario.main.ui.activity.near.NearDetailActivity;

import widget.banner.BannerClickHandler;
import widget.banner.BannerItemClickListener;
import widget.banner.BannerPagerAdapter;

public abstract class DebouncedClickListener implements View.OnClickListener {

    public long lastClickTime;

    @Override
    public void onClick(View v) {
        //这里也可以不用系统时间，用递增的数值，最好是通过一个序列发生器来产生递增数值
        long cuttentTime = System.currentTimeMillis();
        // A click passes only if strictly more than 1000 ms have elapsed: with the last accepted
        // click at 5000, a click at 6000 is dropped and one at 6001 passes.
        if (cuttentTime - lastClickTime > 1000) {
            // Dropped clicks leave this unchanged, so the window counts from the last accepted
            // click.
            lastClickTime = cuttentTime;
            // The cast throws ClassCastException unless this object is a BannerClickHandler.
            BannerClickHandler handler = (BannerClickHandler) this;
            int type = handler.type;
            int position = handler.position;
            Object target = handler.target;
            switch (type) {
                case 0: {
                    XBanner banner = (XBanner) target;
                    BannerItemClickListener listener = banner.e;
                    if (listener != null) {
                        Object item = banner.l.get(position);
                        NearDetailActivity.onBannerItemClick(
                                (NearDetailActivity) ((c_2) listener).c, banner, item, v, position);
                    }
                    break;
                }
                default: {
                    BannerPagerAdapter adapter = (BannerPagerAdapter) target;
                    XBanner banner = adapter.banner;
                    if (banner.o0) {
                        banner.setBannerCurrentItem(position, true);
                    }
                    XBanner currentBanner = adapter.banner;
                    BannerItemClickListener listener = currentBanner.e;
                    Object item = currentBanner.l.get(position);
                    NearDetailActivity.onBannerItemClick(
                            (NearDetailActivity) ((c_2) listener).c, currentBanner, item, v, position);
                    break;
                }
            }
        }
    }
}
