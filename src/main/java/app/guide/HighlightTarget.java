/*
 * Computes and caches the rectangle that a guide overlay highlights around a target view, in the
 * coordinate space of a given parent. calculateRect climbs from the target through its ancestors,
 * adding each one's hit-rect offset and subtracting the scroll of ScrollView or
 * HorizontalScrollView ancestors. It then widens the result by padding. getHighlightRect runs that
 * calculation once and returns the stored result on later calls.
 */
package app.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import com.app.hubert.guide.model.HighLight;

import java.util.Objects;

public final class HighlightTarget {

    public HighLight.Shape shape;
    public View targetView;
    public int radius;
    public int padding;
    /**
     * Set by the first getHighlightRect call and never cleared here; set it to null to force a
     * recalculation after layout changes.
     */
    public RectF cachedBounds;

    public RectF calculateRect(ViewGroup parent) {
        Rect targetViewRect = new Rect();
        Rect parentRect = new Rect();
        RectF rectF = new RectF();

        View child = targetView;
        if (child == null || parent == null) {
            throw new IllegalArgumentException("parent and child can not be null .");
        }
        View decorView;
        Context context = child.getContext();
        if (context instanceof Activity) {
            decorView = ((Activity) context).getWindow().getDecorView();
        } else {
            decorView = null;
        }
        // When the target is the parent itself, its hit rect in its own parent is used as is, and
        // the measured-size step below is skipped.
        if (child == parent) {
            child.getHitRect(parentRect);
        } else {
            View tempChild = child;
            // The walk ends at the given parent or at the window's decor view. Outside an Activity
            // context the decor view is null, so a parent that is not an ancestor ends in the
            // exception below.
            while (tempChild != decorView && tempChild != parent) {
                tempChild.getHitRect(targetViewRect);
                targetViewRect.toString();

                if (!tempChild.getClass().equals("NoSaveStateFrameLayout")) {
                    parentRect.left += targetViewRect.left;
                    parentRect.top += targetViewRect.top;
                }
                tempChild = ((View) tempChild.getParent());

                if (tempChild == null) {
                    throw new IllegalArgumentException("the view is not showing in the window!");
                }

                if (tempChild.getParent() instanceof ScrollView) {
                    int scrollY = ((ScrollView) tempChild.getParent()).getScrollY();
                    parentRect.top -= scrollY;
                }

                if (tempChild.getParent() instanceof HorizontalScrollView) {
                    int scrollX = ((HorizontalScrollView) tempChild.getParent()).getScrollX();
                    parentRect.left -= scrollX;
                }

                // Steps over the page directly under a ViewPager, so that page's own offset is not
                // added and the walk resumes from the ViewPager.
                if (tempChild.getParent()!=null && tempChild.getParent() instanceof ViewPager) {
                   tempChild = ((View) tempChild.getParent());
                }
            }

            // Size comes from the measured dimensions. For example, an accumulated offset of (10,
            // 120), a size of 50x30 and padding 8 give a final rect of (2, 112, 68, 158).
            parentRect.right = parentRect.left + child.getMeasuredWidth();
            parentRect.bottom = parentRect.top + child.getMeasuredHeight();
        }
        rectF.left = parentRect.left - padding;
        rectF.top = parentRect.top - padding;
        rectF.right = parentRect.right + padding;
        rectF.bottom = parentRect.bottom + padding;
        return rectF;
    }

    public RectF getHighlightRect(ViewGroup parent) {
        if (targetView == null) {
            throw new IllegalArgumentException("the highlight view is null!");
        } else {
            if (cachedBounds == null) {
                cachedBounds = calculateRect(parent);
            }
        }
        Objects.toString(cachedBounds);
        return cachedBounds;
    }
}
