/*
 * Keeps a row of page dots in step with a ViewPager. Each page selection redraws all pageCount
 * dots in indicatorContainer through PageIndicator.showPageIndicator, marking the new position,
 * while scroll and scroll-state callbacks do nothing.
 */
package com.cydario.main.widget;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public final class IndicatorPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ViewGroup indicatorContainer;
    public final int pageCount;

    public IndicatorPageChangeListener(int pageCount, ViewGroup indicatorContainer) {
        this.indicatorContainer = indicatorContainer;
        this.pageCount = pageCount;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {}

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public final void onPageSelected(int position) {
        PageIndicator.showPageIndicator(indicatorContainer,pageCount,position);
    }

}
