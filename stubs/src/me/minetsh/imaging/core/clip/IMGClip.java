/*
 * Stand-in for the image editor's IMGClip (me.minetsh.imaging; not served): the clip frame's handles.
 * Dragging an anchor moves the edges it holds; the frame stays inside the window (less a margin) and
 * keeps a minimum size.
 */
package me.minetsh.imaging.core.clip;

import android.graphics.RectF;

public interface IMGClip {
    float CLIP_MARGIN = 60f;
    float CLIP_SIZE_MIN = 96f;

    enum Anchor {
        LEFT(true, false, false, false),
        RIGHT(false, true, false, false),
        TOP(false, false, true, false),
        BOTTOM(false, false, false, true),
        LEFT_TOP(true, false, true, false),
        RIGHT_TOP(false, true, true, false),
        LEFT_BOTTOM(true, false, false, true),
        RIGHT_BOTTOM(false, true, false, true);

        private final boolean left;
        private final boolean right;
        private final boolean top;
        private final boolean bottom;

        Anchor(boolean left, boolean right, boolean top, boolean bottom) {
            this.left = left;
            this.right = right;
            this.top = top;
            this.bottom = bottom;
        }

        /** Moves the edges this anchor holds by (dx, dy), within win. */
        public void move(RectF win, RectF frame, float dx, float dy) {
            float l = frame.left;
            float t = frame.top;
            float r = frame.right;
            float b = frame.bottom;
            if (left) {
                l = clamp(l + dx, win.left + CLIP_MARGIN, r - CLIP_SIZE_MIN);
            }
            if (right) {
                r = clamp(r + dx, l + CLIP_SIZE_MIN, win.right - CLIP_MARGIN);
            }
            if (top) {
                t = clamp(t + dy, win.top + CLIP_MARGIN, b - CLIP_SIZE_MIN);
            }
            if (bottom) {
                b = clamp(b + dy, t + CLIP_SIZE_MIN, win.bottom - CLIP_MARGIN);
            }
            frame.set(l, t, r, b);
        }

        private static float clamp(float v, float min, float max) {
            return Math.max(min, Math.min(v, max));
        }
    }
}
