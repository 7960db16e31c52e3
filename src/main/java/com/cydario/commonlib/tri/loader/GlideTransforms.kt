package com.cydario.commonlib.tri.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/*
 * Shapes that the image loaders cut pictures into.
 */

/** Draws [source] through [path] (the picture fills the path's shape). */
private fun clip(pool: BitmapPool, source: Bitmap, path: Path): Bitmap {
    val out = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
    out.setHasAlpha(true)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }
    Canvas(out).drawPath(path, paint)
    return out
}

/** A circle with a ring of [borderWidth] pixels in [borderColor] around it. */
class GlideBorderRoundTransform(private val borderWidth: Float, private val borderColor: Int) : BitmapTransformation() {
    constructor(borderWidth: Int, borderColor: Int) : this(borderWidth.toFloat(), borderColor)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = minOf(toTransform.width, toTransform.height)
        val square = Bitmap.createBitmap(toTransform, (toTransform.width - size) / 2, (toTransform.height - size) / 2, size, size)
        val r = size / 2f
        val out = clip(pool, square, Path().apply { addCircle(r, r, r - borderWidth / 2, Path.Direction.CW) })
        if (borderWidth > 0) {
            val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = borderWidth
                color = borderColor
            }
            Canvas(out).drawCircle(r, r, r - borderWidth / 2, ring)
        }
        return out
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("GlideBorderRoundTransform$borderWidth,$borderColor".toByteArray())
    }
}

/** All four corners rounded with [radius] pixels. */
class GlideRoundTransform(context: Context, private val radius: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val rect = RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat())
        return clip(pool, toTransform, Path().apply { addRoundRect(rect, radius.toFloat(), radius.toFloat(), Path.Direction.CW) })
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("GlideRoundTransform$radius".toByteArray())
    }
}

/** Corners rounded with [radius] pixels; which ones is chosen with [setCorner] or [setExceptCorner]. */
class GlideCornerTransform(context: Context, private val radius: Float) : BitmapTransformation() {
    private var leftTop = true
    private var rightTop = true
    private var leftBottom = true
    private var rightBottom = true

    /** Rounds exactly the corners given as true. */
    fun setCorner(leftTop: Boolean, rightTop: Boolean, leftBottom: Boolean, rightBottom: Boolean) {
        this.leftTop = leftTop
        this.rightTop = rightTop
        this.leftBottom = leftBottom
        this.rightBottom = rightBottom
    }

    /** Rounds every corner except those given as true. */
    fun setExceptCorner(leftTop: Boolean, rightTop: Boolean, leftBottom: Boolean, rightBottom: Boolean) =
        setCorner(!leftTop, !rightTop, !leftBottom, !rightBottom)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val rect = RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat())
        fun r(on: Boolean) = if (on) radius else 0f
        val radii = floatArrayOf(r(leftTop), r(leftTop), r(rightTop), r(rightTop), r(rightBottom), r(rightBottom), r(leftBottom), r(leftBottom))
        return clip(pool, toTransform, Path().apply { addRoundRect(rect, radii, Path.Direction.CW) })
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("GlideCornerTransform$radius,$leftTop,$rightTop,$leftBottom,$rightBottom".toByteArray())
    }
}
