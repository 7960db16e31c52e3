/*
 * Builds a fragment's view from a ViewBinding that subclasses create, and its ViewModel from the
 * class that getVbVmClazz resolves. The binding lives from onCreateView until onDestroyView;
 * outside that span vb throws.
 */
package com.cydario.commonlib.business

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.common2.HandlerPoster
import com.cydario.commonlib.business.fragment.BaseFragment
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.business.viewmodel.getVbVmClazz

abstract class BaseVBFragment<VB : ViewBinding, VM : BaseViewModel>
    : BaseFragment<VM>() {
    private var _vb: VB? = null
    val vb: VB get() = _vb!!

    override fun createViewModel(): VM {
        // Scoping to this fragment keeps the ViewModel across configuration changes.
        return ViewModelProvider(this).get(getVbVmClazz(this))
    }

    abstract fun viewBinding(): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _vb = viewBinding()
        rootView = vb.root
        return rootView!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so destroyed views aren't held while the fragment instance lives on.
        _vb = null
    }

    override fun onPause() {
        super.onPause()
        vb.root.clearFocus()
    }

    override fun getLayoutId(): Int {
        // The layout comes from viewBinding, so no resource id is given.
        return 0
    }

    override fun post(runnable: Runnable): Boolean {
        return this.postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun getHandler(): Handler? {
        return HandlerPoster.mainHandler
    }

}
