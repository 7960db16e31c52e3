/*
 * Accumulates the bounding box of a group of child views, each widened by its margins and the
 * given padding, alongside sizing fields for the group. The four bound fields start at opposite
 * extremes, so the first includeView call sets them outright; before any call, minLeft exceeds
 * maxRight.
 */
package com.lorradex.layout;

import android.view.View;

import com.lorradex.meta.ClassInfo;

import java.util.ArrayList;
import java.util.List;

@ClassInfo({
        0, 1, 461, 30
})
public class ViewBounds {
    public int minLeft = Integer.MAX_VALUE;
    public int minTop = Integer.MAX_VALUE;
    public int maxRight = Integer.MIN_VALUE;
    public int maxBottom = Integer.MIN_VALUE;

    public int maxHeight;
    public int minHeight;

    public int spanSize;
    public float aspectRatio;

    public int bottomMargin;
    public int rightMargin;

    public int leftMargin;

    public int weight;

    public float totalWeight;

    public int alpha;

    public boolean wrapped;
    public boolean autoDivide;

    public int columnWidth;

    public List<Integer> childSizes = new ArrayList<>();

    // Computed from maxHeight and minHeight, not from the tracked top and bottom bounds; for
    // example 300 and 100 give 200.
    public int getHeight() {
        return maxHeight - minHeight;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void includeView(View view, int paddingLeft,
                            int paddingTop, int paddingRight, int paddingBottom) {
        // Throws ClassCastException if the view's params do not implement LayoutParams. Margins
        // and padding push left and top outwards by subtraction and right and bottom by addition,
        // so a view at left 10 with margin 4 and padding 2 gives 4.
        final LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        minLeft = Math.min(minLeft, view.getLeft() - layoutParams.getLeftMargin() - paddingLeft);
        minTop = Math.min(minTop, view.getTop() - layoutParams.getTopMargin() - paddingTop);
        maxRight = Math.max(maxRight, view.getRight() + layoutParams.getRightMargin() + paddingRight);
        maxBottom = Math.max(maxBottom, view.getBottom() + layoutParams.getBottomMargin() + paddingBottom);
    }
}
