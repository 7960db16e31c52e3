/*
 * Per-view layout settings that can be read and partly changed, and parcelable so they can be
 * written to and restored from a Parcel; ViewBounds casts each child's layout params to this type
 * to read its margins.
 */
package com.lorradex.layout;

import android.os.Parcelable;

public interface LayoutParams extends Parcelable {

    int getOrder();

    int getLeftMargin();

    int getTopMargin();

    int getRightMargin();

    int getBottomMargin();

    int getGravity();

    boolean isWrapped();

    int getSpanIndex();

    float getWeight();

    int getMinHeight();

    void setOrder(int order);

    float getAspectRatio();

    float getAlpha();

    int getSpanSize();

    int getMaxWidth();

    void setSpanIndex(int spanIndex);

    int getMarginStart();

    int getAbsoluteIndex();
}
