/*
 * Base activity that inflates a ViewBinding as its content view and gets its ViewModel through
 * ViewModelProvider. onCreate sets the data-binding flag before the base onCreate runs.
 * initDataBind then assigns the binding and sets its root, and a failed inflation finishes the
 * activity, which onDestroy allows for.
 */
package com.cydario.commonlib.business.activity

import android.os.Bundle
import android.os.Handler
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.common2.HandlerPoster
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.business.viewmodel.getVbVmClazz

/**
 * 基于 ViewBinding 的 Activity 基类
 */
abstract class BaseVBActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity<VM>() {

    override fun getHandler(): Handler? = HandlerPoster.mainHandler
    override fun getLayoutId(): Int = 0
    private lateinit var _vb: VB
    /**
     * Throws UninitializedPropertyAccessException if read before initDataBind or after inflation
     * failed.
     */
    val vb: VB get() = _vb
    override fun initData() {
    }

    override fun initDataBind() {
        try {
            _vb = viewBinding()
            setContentView(vb.root)
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setUserDataBinding(true)
        super.onCreate(savedInstanceState)
    }

    override fun createViewModel(): VM {
        // Scoped to this activity, so the same instance is returned across configuration changes.
        return ViewModelProvider(this).get(getVbVmClazz(this))
    }

    override fun onDestroy() {
        // the binding is missing when inflation failed and the activity was finished
        if (::_vb.isInitialized) {
            vb.root.clearFocus()
        }
        super.onDestroy()
    }

    abstract fun viewBinding(): VB

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(r, this, uptimeMillis)
    }

}
