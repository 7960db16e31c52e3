package com.cydario.commonlib.helper

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.cydario.commonlib.R

import e.b.a.c_2
import e.b.a.m.j.h_2
import e.b.a.q.h.b_2
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback

/**
 * @describe 图片加载引擎
 */
class GlideEngine : ImageEngine {

    /**
     * Plays the URL as an animated GIF, with no resize or placeholder.
     */
    override fun loadAsGifImage(context: Context, url: String, imageView: ImageView) {
        c_2.u(context).d().C0(url).v0(imageView)
    }

    /**
     * Folder thumbnails are decoded as 180x180 bitmaps, shown with a 0.5 thumbnail factor, and
     * drawn with 8px rounded corners.
     */
    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        c_2.u(context).b().U(180, 180).c().d0(0.5f)
            .h(h_2.a)
            .V(R.drawable.picture_icon_placeholder)
            .C0(url)
            .s0(object : b_2(imageView) {
                // The bitmap goes through RoundedBitmapDrawableFactory so the corner radius
                // applies; a plain setImageBitmap would show square corners.
                override fun setResource(resource: Bitmap?) {
                    val circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.resources, resource)
                    circularBitmapDrawable.cornerRadius = 8f
                    imageView.setImageDrawable(circularBitmapDrawable)
                }
            })

    }

    /**
     * Grid cells load at a fixed 200x200 with a placeholder while the image loads.
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        c_2.u(context).n(url).U(200, 200).c()
            .h(h_2.a)
            .V(R.drawable.picture_image_placeholder)
            .v0(imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        c_2.u(context).n(url).v0(imageView)
    }

    /**
     * The long-image view and callback are ignored; every image goes into the plain ImageView.
     */
    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        loadImage(context, url, imageView)
    }

    fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?
    ) {
        loadImage(context, url, imageView)
    }

    companion object {
        private var instance: GlideEngine? = null

        /**
         * Double-checked lock. The outer check skips the lock once the instance exists, and the
         * inner check stops two threads that both passed the outer check from each creating one.
         */
        fun createGlideEngine(): GlideEngine {
            if (instance == null) {
                synchronized(GlideEngine::class.java) {
                    if (instance == null) {
                        instance = GlideEngine()
                    }
                }
            }
            // Non-null here because one of the two checks has assigned the instance.
            return instance!!
        }
    }
}
