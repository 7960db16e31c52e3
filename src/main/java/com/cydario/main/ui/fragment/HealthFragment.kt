/*
 * Shows a minor-mode notice whose text depends on whether HealthTimer reports the usage limit as
 * reached, with a close button that navigates to /mine/health and a skin applied through
 * SkinStyle. updateTip lets callers refresh the text after the first display.
 */
package com.cydario.main.ui.fragment

import android.os.Bundle
import android.os.Handler
import com.cydario.commonlib.business.BaseVBFragment
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.constant.HealthTimer
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.main.databinding.FragmentHealthLayoutBinding
import com.cydario.main.ui.skin.SkinStyle
import app.common2.HandlerPoster
import com.cydario.main.ui.viewmodel.RouteNavigator

class HealthFragment : BaseVBFragment<FragmentHealthLayoutBinding,BaseViewModel> (){

    override fun viewBinding() = FragmentHealthLayoutBinding.inflate(layoutInflater)

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun onViewCreated(savedInstanceState: Bundle?) {
        vb.tvClose.setOnClickDelayedListener {
            RouteNavigator.navigate("/mine/health")
        }
        setStatus()
        SkinStyle.setMainHealthSkin(vb)
    }

    /**
     * post goes through postDelayed with zero delay, and postAtTime tags runnables with this
     * fragment as the token on the shared main handler.
     */
    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0)

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean = HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)

    private fun setStatus(){
        // When the limit is reached the tip reads "minor mode, usage limit reached"; otherwise it
        // reads "minor mode, this feature is unavailable".
        if (HealthTimer.isLimitation()){
            vb.tvTip.text = "未成年模式，已达到使用限制"
        }else {
            vb.tvTip.text = "未成年模式，该功能无法使用"
        }
    }

    fun updateTip(){
        // Does nothing while isFirst is true. onViewCreated sets the tip itself on the first
        // pass.
        if (!isFirst) {
            setStatus()
        }
    }
}
