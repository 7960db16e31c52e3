/*
 * Builds a SlideUpView for the creative's interaction type, anchors it near the bottom and gives
 * it the config's guide text. The shorter constructor passes a bottom offset of 0, and the offset
 * reduces the bottom margin. start and stop delegate to the view, and getView and getSlideUpView
 * both return it.
 */
package com.lorradex.interact;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.dv.DynamicBaseWidget;
import com.lorradex.model.Creative;
import com.lorradex.util.UiUtils;
import com.lorradex.view.SlideUpView;

@ClassInfo({0, 1, 998, 21})
public class SlideUpWrapper<E extends SlideUpView> implements InteractiveViewHolder {

    public Context context;
    public SlideUpView slideUpView;
    public int bottomOffset = 0;
    public Creative config;
    public DynamicBaseWidget widget;

    public SlideUpWrapper(Context context, DynamicBaseWidget widget, Creative config) {
        this(context, widget, config, 0);
    }

    public SlideUpWrapper(Context context, DynamicBaseWidget widget, Creative config, int bottomOffset) {
        this.bottomOffset = bottomOffset;
        this.context = context;
        this.widget = widget;
        this.config = config;
        initSlideUp();
    }

    @Override
    public void stop() {
        slideUpView.stop();
    }

    @Override
    public void start() {
        slideUpView.start();
    }

    // The cast is unchecked; initSlideUp always stores a plain SlideUpView.
    public E getSlideUpView() {
        return (E) slideUpView;
    }


    // 初始化上滑视图
    public void initSlideUp() {
        // 新增滑动向上手势
        slideUpView = new SlideUpView(context, config.getInteractType());
        FrameLayout.LayoutParams slideUpParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                (int) UiUtils.dp2px(context, 200));
        // The vertical bits of CENTER are contained in those of BOTTOM, so the view sits at the
        // bottom and is centered horizontally.
        slideUpParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        // The margin is 100 minus bottomOffset in dp: an offset of 0 gives 100 dp, 40 gives 60 dp,
        // and anything above 100 gives a negative margin.
        slideUpParams.bottomMargin = (int) UiUtils.dp2px(context, (100 - bottomOffset));
        slideUpView.setLayoutParams(slideUpParams);
        // Any Throwable from setting the guide text is swallowed, so the view may end up with no
        // guide text.
        try {
            slideUpView.setGuideText(config.getGuideText());
        } catch (Throwable e) {

        }
    }

    @Override
    public ViewGroup getView() {
        return getSlideUpView();
    }
}
