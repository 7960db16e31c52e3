/*
 * Scroller that ignores any duration a caller passes and runs every scroll over the public
 * duration field, which must be assigned before scrolling starts.
 */
package widget.banner;

import android.content.Context;
import android.widget.Scroller;

/**
 * 以固定时长执行滚动的Scroller
 */
public final class FixedSpeedScroller extends Scroller {
    /**
     * Scroll time in milliseconds used by both startScroll overloads; it stays 0 until assigned.
     */
    public int duration;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY,
                            int dx, int dy, int duration) {
        // 忽略传入的时长，统一使用固定时长
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx,
                            int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
