/*
 * Fixes the binding type to ActivityControllerLayoutBinding, which is inflated and attached into
 * the parent's content layout. Posting is routed through the shared main handler, as in
 * BaseActivity and BaseDbActivity.
 */
package com.cydario.commonlib.business.activity

import android.os.Handler
import androidx.lifecycle.ViewModelProvider
import com.cydario.baselib.other.getVmClazz

import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.databinding.ActivityControllerLayoutBinding

import app.common2.HandlerPoster

abstract class BaseControllerActivity<VM : BaseViewModel> : BaseTitleActivity<ActivityControllerLayoutBinding, VM>() {
    /**
     * Passing true attaches the inflated views straight into the container, so the return value
     * needs no further adding.
     */
    override fun viewBindingContent(): ActivityControllerLayoutBinding =
        ActivityControllerLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)

    override fun getHandler(): Handler? = HandlerPoster.mainHandler

    /** The view model is this class's only type argument (BaseVBActivity's own reads the second). */
    override fun createViewModel(): VM = ViewModelProvider(this)[getVmClazz(this)]

    override fun post(runnable: Runnable) = postDelayed(runnable, 0)

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // This activity is the token, so all of its pending posts can be removed as a group.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    open fun initController() = vt.itemController.removeAllViews()

    override fun initLayout() {
        super.initLayout()
        // Runs after super.initLayout, so the view model and content views exist when
        // initController is called.
        initController()
    }
}
