/*
 * An ImageView that derives one measured side from the other using a width-to-height ratio. It
 * does this only when the ratio is positive and that side's layout parameter is WRAP_CONTENT.
 */
package com.lorradex.sk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorradex.si.ClassInfo;

/**
 * 能够设置宽高比率的ImageView
 */
@ClassInfo(values = {0, 1, 151, 1462})
public class RatioImageView extends ImageView {
    // Width divided by height; zero or a negative value turns the ratio logic off.
    public float ratio;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int wSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int hMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int hSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // Layout params must already be set when the view is measured, because they are read
        // directly.
        int wIncomeMode = getLayoutParams().width;
        int hIncomeMode = getLayoutParams().height;

        if (ratio > 0) {
            // If both sides wrap, width is the one derived. For example, a height of 300 with
            // ratio 1.5 gives a width of 450.
            if (wIncomeMode == ViewGroup.LayoutParams.WRAP_CONTENT) {
                wSize = (int) (hSize * ratio);
                wMode = MeasureSpec.EXACTLY;
            } else if (hIncomeMode == ViewGroup.LayoutParams.WRAP_CONTENT) {
                hSize = (int) (wSize / ratio);
                hMode = MeasureSpec.EXACTLY;
            }
        }
        super.setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(wSize, wMode), View.MeasureSpec.makeMeasureSpec(hSize, hMode));
    }

    /**
     * 设置视图的宽高比
     * @param ratio >0  宽/高
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
