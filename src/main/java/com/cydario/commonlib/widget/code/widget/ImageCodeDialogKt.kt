/*
 * Builds a PopupInfo and shows an ImageCodeDialog with it, returning the shown popup. showSlider
 * allows one slider dialog at a time through a private flag that only the slider's result callback
 * clears.
 */
package com.cydario.commonlib.widget.code.widget

import android.content.Context
import com.velretia.socket.log.logw
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.cydario.commonlib.helper.getScreenWidth
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.code.ImgCodeCallBack
import java.util.concurrent.atomic.AtomicBoolean

/**
 * True from a successful compareAndSet until a result arrives; if result is never called, later
 * slider requests are only logged.
 */
private val isStartCodeVerify = AtomicBoolean(false)

/**
 * 显示图形验证码的弹窗
 * @context
 * @vo 参数
 */
fun showCodeDialog(context: Context, vo: ImageCodeVo, callBack: ImgCodeCallBack?): BasePopupView {
    val builder = PopupInfo().apply {
        this.a = true;
        this.b = true;
        this.c = true;
        this.d = false;
        this.e = null;
        this.f = null;
        this.g = null;
        this.k = false;
        this.l = true;
        this.m = null;
        this.n = true;
        this.q = true;
        this.r = true;
        this.s = true;
        this.t = false;
        this.u = false;
        this.v = false;
        this.w = -1;
        this.x = false;
        // h becomes 90% of getScreenWidth(), truncated: 1080 gives 972.
        this.h = (getScreenWidth() * 0.9f).toInt()
        // v, a and b were set earlier in this block; these later values replace them.
        this.v = true
        this.a = false
        this.b = false
    }
    return ImageCodeDialog(context, vo, callBack).apply {
        popupInfo = builder
    }.show()
}

/**
 * 显示滑块验证码
 */
fun Context.showSlider() {
    // Only the caller that flips false to true goes on; a repeat or concurrent call takes the else
    // branch.
    val b = isStartCodeVerify.compareAndSet(false, true)
    if (b) {
        logw("显示滑块", "SIGN")
        showCodeDialog(this, ImageCodeVo(2), object:
            ImgCodeCallBack {
            override fun result(success: Boolean, value: String?) {
                // Cleared on success and on failure, so the next slider can run; the toast shows
                // only on success.
                isStartCodeVerify.set(false)
                if (success) this@showSlider.toast("验证成功")
            }

        })
    } else {
        logw("滑块重复验证", "SIGN")
    }
}

/**
 * 显示图形验证码的弹窗（从 context 调起）
 */
@JvmName("showCodeDialogExt")
fun Context.showCodeDialog(vo: ImageCodeVo, callBack: ImgCodeCallBack?): BasePopupView =
    showCodeDialog(this, vo, callBack)
