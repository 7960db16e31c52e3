package com.cydario.main.ui.skin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.Window
import androidx.annotation.ColorInt
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velretia.socket.common.FileCache
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.tri.loader.loadUrlBitmap
import com.cydario.commonlib.tri.loader.loadUrlDrawable
import java.lang.ref.SoftReference

/**
 * The request runs on the application context, so it does not stop with an activity. back is
 * called only from onResourceReady; onLoadCleared does nothing.
 */
fun Context.loadBitmap(name: String, back: ((Bitmap) -> Unit)) {
    applicationContext.loadUrlBitmap(FileCache.getZipFile(name)).into(object : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {

        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            back.invoke(resource)
        }
    })
}

fun Context.loadDrawable(name: String?, back: ((Drawable?) -> Unit)) {
    // An empty name answers null at once and starts no load.
    if (name.isEmptyBase()){
        back.invoke(null)
        return
    }
    applicationContext.loadUrlDrawable(FileCache.getZipFile(name.toString())).into(object : CustomTarget<Drawable>() {
        override fun onLoadCleared(placeholder: Drawable?) {

        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            back.invoke(resource)
            // A GIF is started only after back has run, so the receiver has already placed it.
            if (resource is GifDrawable){
                resource.start()
            }
        }
    })
}


fun Context.layerDrawable(view: View?, name: String?, nameAlpha: String?, windows: Window? = null) {
    if (name.isEmptyBase()) return
    windows?.apply {
        // A window reuses the cached drawable while the soft reference still holds it, and no load
        // is made.
        SkinStyle.chatDrawableBgs?.get()?.let {
            setBackgroundDrawable(it)
            return
        }
    }
    loadDrawable(name.toString()){ drawable ->
        if (drawable == null){
            view?.background = null
            windows?.setBackgroundDrawable(null)
            return@loadDrawable
        }
        var item = drawable
        if (!nameAlpha.isNullOrBlank()){
            val drawableAlpha = ColorDrawable()
            // nameAlpha goes through Color.parseColor, which throws on a malformed color. The
            // color is layered over the image.
            drawableAlpha.color = Color.parseColor(nameAlpha.toString())
            item = LayerDrawable(arrayOf(drawable, drawableAlpha))
        }
        if (windows != null){
            windows.setBackgroundDrawable(item)
            // Only window backgrounds are cached; view backgrounds are loaded every time.
            SkinStyle.chatDrawableBgs = SoftReference(item)
        }else{
            view?.background = item
        }
    }
}
@ColorInt
fun String?.toSkinColorInt():Int{
    // A blank value falls back to the default color; otherwise the trimmed text must parse or this
    // throws.
    if (this.isNullOrBlank()) return R.color.color_333333.getKtxColor()
    return Color.parseColor(trim())
}
