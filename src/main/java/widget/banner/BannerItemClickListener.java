/*
 * Debounced click handler for banner pages that routes a click by type. Type 1 casts tag to a
 * BannerPagerAdapter and calls its banner's e callback; any other type casts tag to the XBanner
 * itself and calls h.
 */
package widget.banner;

import android.view.View;

import com.stx.xhb.androidx.XBanner;

import click.DebouncedClickListener;

public final class BannerItemClickListener extends DebouncedClickListener {

    public final int type;
    public final Object tag;
    public final int position;

    public BannerItemClickListener(int position, int type, Object tag) {
        this.type = type;
        this.tag = tag;
        this.position = position;
        lastClickTime = 0;
    }

    /**
     * 触发回调
     *
     * @param v 目标View
     */
    @Override
    public void onClicked(View v) {
        if (type == 1) {
            BannerPagerAdapter adapter = ((BannerPagerAdapter) tag);
            adapter.banner.e.onItemClick(adapter.banner, position);
        } else {
            XBanner banner = (XBanner) tag;
            // Forwards only when banner.h is set and banner.l has items. The type 1 branch has no
            // such check because instantiateItem attaches that listener only after checking e and
            // l.
            if (banner.h != null && !banner.l.isEmpty())
                banner.h.onItemClick(banner, position);
        }

    }
}
