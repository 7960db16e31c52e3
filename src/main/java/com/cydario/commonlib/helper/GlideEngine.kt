/*
 * Supplies the picture-selector library's ImageEngine with Glide loaders for four cases: GIFs,
 * folder covers, grid thumbnails and full images. Folder covers are cut to 180×180 and given
 * 8-pixel rounded corners. Grid cells are cropped to 200×200. Both extra loadImage overloads
 * ignore the long-image view and callback and fall through to the plain three-argument load.
 * Callers share one instance, which createGlideEngine creates on first use.
 */
package com.cydario.commonlib.helper

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.cydario.commonlib.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback

/**
 * @describe 图片加载引擎
 */
class GlideEngine : ImageEngine {

    override fun loadAsGifImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).asGif().load(url).into(imageView)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // thumbnail(0.5f) shows a half-resolution version first, and DiskCacheStrategy.ALL keeps
        // both the source and the cropped result, so reopening a folder list is served from disk.
        Glide.with(context).asBitmap().override(180, 180).centerCrop().thumbnail(0.5f)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.picture_icon_placeholder)
            .load(url)
            .into(object : BitmapImageViewTarget(imageView) {
                // Overriding setResource wraps the decoded bitmap in a rounded drawable instead of
                // letting the target set it on the view as it is.
                override fun setResource(resource: Bitmap?) {
                    val circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.resources, resource)
                    circularBitmapDrawable.cornerRadius = 8f
                    imageView.setImageDrawable(circularBitmapDrawable)
                }
            })

    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.picture_image_placeholder)
            .into(imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        // longImageView and callback are not used here, so the callback is never invoked.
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

        fun createGlideEngine(): GlideEngine {
            // The outer check skips locking once the instance exists; the inner check stops two
            // threads that both saw null from each creating an engine.
            if (instance == null) {
                synchronized(GlideEngine::class.java) {
                    if (instance == null) {
                        instance = GlideEngine()
                    }
                }
            }
            return instance!!
        }
    }
}
