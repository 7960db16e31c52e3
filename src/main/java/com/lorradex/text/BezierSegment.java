/*
 * Holds one cubic Bézier segment as two control points and an end vertex, each a mutable PointF.
 * The setters overwrite coordinates in place, and the getters hand out the live points, so changes
 * made through them show up in the segment.
 */
package com.lorradex.text;

import android.annotation.SuppressLint;
import android.graphics.PointF;

import com.lorradex.annotation.ClassInfo;
import com.bytedance.component.sdk.annotation.RestrictTo;

@ClassInfo(value = {0, 1, 1241, 35})
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class BezierSegment {
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;

    // All three points start at the origin.
    public BezierSegment() {
        controlPoint1 = new PointF();
        controlPoint2 = new PointF();
        vertex = new PointF();
    }

    // Stores the given points by reference, so the caller and the segment share them.
    public BezierSegment(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }

    public void setControlPoint2(float x, float y) {
        controlPoint2.set(x, y);
    }

    public void setControlPoint1(float x, float y) {
        controlPoint1.set(x, y);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public String toString() {
        // Prints two decimals per coordinate, vertex first; a vertex at (1, 2.5) shows as
        // "v=1.00,2.50". The lint suppression covers the default locale choosing the decimal
        // separator.
        return String.format(
                "v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f",
                vertex.x,
                vertex.y,
                controlPoint1.x,
                controlPoint1.y,
                controlPoint2.x,
                controlPoint2.y);
    }

    public void setVertex(float x, float y) {
        this.vertex.set(x, y);
    }

    public PointF getControlPoint2() {
        return controlPoint2;
    }

    public PointF getControlPoint1() {
        return controlPoint1;
    }

    public PointF getVertex() {
        return vertex;
    }
}
