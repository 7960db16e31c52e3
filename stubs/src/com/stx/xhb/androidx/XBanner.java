/*
 * Stand-in for XBanner (not served): a banner that pages through its data in a ViewPager, one page
 * per item inflated from a layout and filled by the app's adapter, switching on its own every few
 * seconds. Field and method names are the ones the app's code uses (the library's shrunk names):
 * h = the ViewPager, l = the data, n0 = the page layout, D = the adapter, e = the item-click
 * listener, n = auto play, M = endless swiping by hand, o0 = a tap first scrolls to the tapped page,
 * f() = (re)start auto play.
 */
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends RelativeLayout {
    private static final int AUTO_PLAY_TIME = 5000;

    public ViewPager h;
    public List<Object> l = new ArrayList<>();
    public int n0;
    public XBannerAdapter D;
    public OnItemClickListener e;
    public boolean n = true;
    public boolean M = false;
    public boolean o0 = false;

    private final Runnable autoSwitch = new Runnable() {
        @Override
        public void run() {
            if (h != null) {
                h.setCurrentItem(h.getCurrentItem() + 1);
            }
            f();
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows models, one page each, inflated from layoutResId. */
    public void setBannerData(int layoutResId, List<?> models) {
        n0 = layoutResId;
        l = new ArrayList<>(models);
        if (h != null) {
            removeView(h);
        }
        h = new ViewPager(getContext());
        h.setAdapter(new PageAdapter());
        addView(h, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (endless()) {
            // start in the middle, on the first item, so it can be swiped both ways
            int middle = Integer.MAX_VALUE / 2;
            h.setCurrentItem(middle - middle % getRealCount(), false);
        }
        f();
    }

    /** The adapter that fills each page with its item. */
    public void setmAdapter(XBannerAdapter adapter) {
        D = adapter;
    }

    /** The adapter that fills each page with its item (the library's other name for setmAdapter). */
    public void loadImage(XBannerAdapter adapter) {
        D = adapter;
    }

    public int getRealCount() {
        return l == null ? 0 : l.size();
    }

    /** Moves to the page of item position (the nearest one when paging is endless). */
    public void setBannerCurrentItem(int position, boolean smoothScroll) {
        if (h == null || getRealCount() == 0) {
            return;
        }
        int current = h.getCurrentItem();
        int target = endless() ? current + (position - current % getRealCount()) : position;
        h.setCurrentItem(target, smoothScroll);
    }

    /** Starts (or restarts) switching to the next page every few seconds, when auto play is on. */
    public void f() {
        removeCallbacks(autoSwitch);
        if (n && getRealCount() > 1 && isAttachedToWindow()) {
            postDelayed(autoSwitch, AUTO_PLAY_TIME);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        f();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoSwitch);
        super.onDetachedFromWindow();
    }

    private boolean endless() {
        return (n || M) && getRealCount() > 1;
    }

    private final class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return endless() ? Integer.MAX_VALUE : getRealCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int realPosition = position % getRealCount();
            View page = LayoutInflater.from(getContext()).inflate(n0, container, false);
            if (e != null) {
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (o0) {
                            setBannerCurrentItem(realPosition, true);
                        }
                        e.onItemClick(XBanner.this, l.get(realPosition), v, realPosition);
                    }
                });
            }
            if (D != null) {
                D.bindItem(XBanner.this, l.get(realPosition), page, realPosition);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** Fills the page view of item model (at position in the data). */
    public interface XBannerAdapter {
        void bindItem(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
