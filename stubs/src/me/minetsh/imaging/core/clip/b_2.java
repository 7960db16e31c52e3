/*
 * Stand-in for me.minetsh.imaging.core.clip.b_2, the image editor's clip window (short name from R8;
 * not served): the clip frame (e) inside the window it may use (h).
 */
package me.minetsh.imaging.core.clip;

import android.graphics.RectF;

public class b_2 {
    public final RectF e = new RectF();
    public final RectF h = new RectF();
}
