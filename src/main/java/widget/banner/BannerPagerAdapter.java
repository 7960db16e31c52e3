/*
 * ViewPager adapter that inflates a page from banner.n0 for each position and folds that position
 * onto the real item count. It returns the page view itself as its key. Clicks are wired through
 * BannerItemClickListener with type 1 and this adapter as tag, and page content is filled through
 * banner.D.
 */
package widget.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.stx.xhb.androidx.XBanner;

/*
 * 继承pageAdapter必须实现这四个方法
 */
public final class BannerPagerAdapter extends PagerAdapter {
    public final XBanner banner;

    public BannerPagerAdapter(XBanner b) {
        banner = b;
    }

    /**
     * 返回要滑动的VIew的个数(无限循环设置最大值)
     *
     * @return the number of continuous view
     */
    @Override
    public int getCount() {
        // If banner.n or banner.M is true, the count is Integer.MAX_VALUE and instantiateItem
        // folds positions back with a modulo; otherwise it is the real count.
        return !banner.n && !banner.M ? banner.getRealCount() : Integer.MAX_VALUE;
    }

    /*
     * 2.判断instantiateItem(ViewGroup container, int position)这个方法返回的值，
     *   也是ViewPager的key值
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This holds because instantiateItem returns the inflated view as the key.
        return view == object;
    }

    /**
     * 4.PagerAdapter中的删除移除方法
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object view) {
        container.removeView((View) view);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
    }

    /**
     * 3.PagerAdapter中的创建视图的方法，该方法有两个返回值，
     * 第一个是创建的视图对象，第二个是该对象的key。这里直接使用了该view作为key
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Folds the position onto an item index, for example position 7 with a real count of 3
        // gives 1. A real count of zero throws ArithmeticException here.
        int pos = position % banner.getRealCount();
        // Inflated with attachToRoot false, so the addView below is the only attach.
        View component = LayoutInflater.from(banner.getContext()).inflate(banner.n0, container,
                false);

        if (banner.e != null && !banner.l.isEmpty()) {
            component.setOnClickListener(new BannerItemClickListener(pos, 1, this));
        }

        if (banner.D != null && !banner.l.isEmpty()) {
            // 设置数据
            banner.D.bindItem(banner, banner.l.get(pos), component, pos);
        }

        // 在container中添加组件显示
        container.addView(component);

        return component;
    }

}
