package app.imaging;

import android.graphics.Path;

import me.minetsh.imaging.core.IMGMode;

import paint.PaintPath;

/**
 * 线条画笔实体
 *
 */
public final class PathPaintAction extends PaintPath {

    /**
     * Extra ordering field on top of PaintPath; it stays 0 until it is assigned.
     */
    public int order;

    /**
     * 线条画笔实体
     *
     * @param path  线条路径
     * @param mode  操作模式
     * @param color 颜色
     * @param size  线条粗细
     */
    public PathPaintAction(Path path, IMGMode mode, int color, float size) {
        super(path, mode, color, size);
    }
}
