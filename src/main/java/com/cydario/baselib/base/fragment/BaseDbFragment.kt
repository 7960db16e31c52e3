/*
 * Extends the base fragment so its view comes from a data-binding layout. onCreateView inflates
 * getLayoutId() through DataBindingUtil, keeps the binding in mDatabind and hands its root to
 * rootView, so the base class's later lifecycle steps see the bound view. Handler and posting
 * calls go to MainHandlers, keyed by this fragment.
 */
package com.cydario.baselib.base.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.handler.MainHandlers
import com.cydario.baselib.base.viewmodel.BaseViewModel

/**
 * ViewModel 使用DataBinding
 */
abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM>() {

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var mDatabind: DB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDatabind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Lets LiveData bound in the layout observe with this fragment as owner.
        mDatabind.lifecycleOwner = this
        rootView = mDatabind.root
        return rootView
    }

    override fun getHandler(): Handler = MainHandlers.getHandler(this)

    override fun post(runnable: Runnable) = MainHandlers.postNow(this, runnable)

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long) =
        MainHandlers.postAt(this, runnable, uptimeMillis)

    override fun postDelayed(runnable: Runnable, delayMillis: Long) =
        MainHandlers.postDelayedClamped(this, runnable, delayMillis)

    override fun removeCallbacks() = MainHandlers.cancelAll(this)

    override fun removeCallbacks(runnable: Runnable) = MainHandlers.cancelRunnable(this, runnable)
}
