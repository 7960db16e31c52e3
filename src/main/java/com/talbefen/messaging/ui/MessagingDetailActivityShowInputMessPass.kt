package com.talbefen.messaging.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.talbefen.messaging.viewmodel.MessPassDialog
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.util.XPopupUtils
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.LogUtilBase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * With no key or blurring off, no dialog opens and the timer starts at once.
 */
internal suspend fun MessagingDetailActivity.showInputMessPass(key: String?,blurryView:Boolean ){
    delay(50)
    withContext(Dispatchers.Main) {
        if (key == null || !blurryView) {
            startBuTimer()
            return@withContext
        }
        var bitmap: Bitmap? = null
        // A failed snapshot or blur is logged, not thrown, and leaves bitmap null so the dialog
        // still opens; cancellation is not logged.
        runCatching {
            // Snapshot the content and blur it as the dialog background
            val viewBitmap = XPopupUtils.view2Bitmap(vt.contentLayout)
            XPopupUtils.renderScriptBlur(this@showInputMessPass, viewBitmap, 25F, true)
            bitmap = viewBitmap
            val bt=BitmapDrawable(resources,bitmap)
            vt.buBg.background=bt
            vt.buBg.visible()
        }.onFailure {
            if (it !is CancellationException){
                LogUtilBase.w(it)
            }
        }
        val build = PopupInfo().apply {
            c = false
            // Set true only when no blurred bitmap was produced.
            d = bitmap == null
            t = true
            v = true
            a = false
            b = false
            s = false
            q = false
        }
        // Here the timer starts only from the dialog callback.
        MessPassDialog(this@showInputMessPass, key, blurryView,object :BaseCallBack{
            override fun callBack(a: Any) {
                startBuTimer()
            }
        })
            .apply { popupInfo=build }.show()
    }
}
