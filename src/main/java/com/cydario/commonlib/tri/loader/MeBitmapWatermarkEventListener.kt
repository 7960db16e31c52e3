package com.cydario.commonlib.tri.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.interfaces.OnBitmapWatermarkEventListener
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.cydario.commonlib.R
import java.io.File
import java.io.FileOutputStream

/**
 * Stamps the app logo into the bottom-right corner of a photo taken with the picture selector's
 * camera; the stamped copy goes to the sandbox "Mark" folder. Web paths and videos are passed on
 * unchanged (an empty result path).
 */
class MeBitmapWatermarkEventListener : OnBitmapWatermarkEventListener {
    override fun onAddBitmapWatermark(
        context: Context,
        srcPath: String,
        mimeType: String,
        call: OnKeyValueResultCallbackListener?
    ) {
        if (PictureMimeType.isHasHttp(srcPath) || mimeType.startsWith("video")) {
            call?.onCallback(srcPath, "")
            return
        }
        Glide.with(context).asBitmap().sizeMultiplier(0.6f).load(srcPath)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    var result: String? = null
                    try {
                        val mark = BitmapFactory.decodeResource(context.resources, R.mipmap.logo)
                        val out = resource.copy(Bitmap.Config.ARGB_8888, true)
                        if (mark != null) {
                            Canvas(out).drawBitmap(
                                mark,
                                (out.width - mark.width - 15).toFloat(),
                                (out.height - mark.height - 15).toFloat(),
                                null
                            )
                        }
                        val target = File(getSandboxMarkDir(context), DateUtils.getCreateFileName("Mark_") + ".jpg")
                        FileOutputStream(target).use { out.compress(Bitmap.CompressFormat.JPEG, 60, it) }
                        out.recycle()
                        result = target.absolutePath
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    call?.onCallback(srcPath, result)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    call?.onCallback(srcPath, "")
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }
}
