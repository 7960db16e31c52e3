package com.cydario.commonlib.helper.anim

import android.widget.ImageView
import androidx.annotation.RawRes
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.linecorp.apng.ApngDrawable

/**
 * Plays the APNG raw resource [res] in this view [loopCount] times; [callback] hears its start and
 * end (the security centre's check animation, whose end shows the check result).
 */
fun ImageView.loadApngAsset(@RawRes res: Int, loopCount: Int, callback: Animatable2Compat.AnimationCallback) {
    val drawable = ApngDrawable.decode(resources, res)
    drawable.loopCount = loopCount
    drawable.registerAnimationCallback(callback)
    setImageDrawable(drawable)
    drawable.start()
}
