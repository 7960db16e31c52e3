/*
 * Plain mutable holder of guide progress, position, listener and item data; it has no behaviour,
 * so callers read and update its fields directly.
 */
package app.guide;

import com.cydario.main.ui.activity.trends.TrendsBannerClickListener;

import java.util.ArrayList;

public final class GuideState {

    public boolean enabled;
    public int currentIndex;
    public int total;

    public int[] location;

    public TrendsBannerClickListener listener;

    public ArrayList items;
}
