/*
 * Stand-in for XPopup (not served): the library's view helpers that the app calls: the edit texts of a
 * popup, a view's picture, a blur, and the soft keyboard height that popups move up for.
 */
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;

public class XPopupUtils {
    /** The soft keyboard's height in px as last reported to the popups (0: no keyboard shown). */
    public static int correctKeyboardHeight = 0;

    private XPopupUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Adds every visible EditText under group to list, depth first. */
    public static void findAllEditText(ArrayList<EditText> list, ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof EditText && v.getVisibility() == View.VISIBLE) {
                list.add((EditText) v);
            } else if (v instanceof ViewGroup) {
                findAllEditText(list, (ViewGroup) v);
            }
        }
    }

    /** The view drawn into a new bitmap at its laid-out size (measured first if it has none). */
    public static Bitmap view2Bitmap(View view) {
        if (view == null) {
            return null;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Blurs source with the given radius (px, up to 25): three box blur passes, which come close to a
     * gaussian. isRecycleOriginal true blurs source itself; false blurs a copy. Returns the blurred bitmap.
     */
    public static Bitmap renderScriptBlur(Context context, Bitmap source, float radius, boolean isRecycleOriginal) {
        Bitmap out = isRecycleOriginal && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth();
        int h = out.getHeight();
        int r = Math.max(1, Math.min(25, Math.round(radius)) / 3);
        int[] pixels = new int[w * h];
        int[] tmp = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, w, h, r, true);
            boxBlur(tmp, pixels, w, h, r, false);
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** One box blur pass along rows (horizontal) or columns, each channel averaged over 2r+1 pixels. */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, g = 0, b = 0;
            for (int k = -r; k <= r; k++) {
                int p = in[index(line, clamp(k, len), w, horizontal)];
                a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            int n = 2 * r + 1;
            for (int pos = 0; pos < len; pos++) {
                out[index(line, pos, w, horizontal)] = (int) ((a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n));
                int add = in[index(line, clamp(pos + r + 1, len), w, horizontal)];
                int sub = in[index(line, clamp(pos - r, len), w, horizontal)];
                a += (add >>> 24) - (sub >>> 24);
                red += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                b += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    private static int clamp(int pos, int len) {
        return pos < 0 ? 0 : Math.min(pos, len - 1);
    }

    private static int index(int line, int pos, int w, boolean horizontal) {
        return horizontal ? line * w + pos : pos * w + line;
    }
}
