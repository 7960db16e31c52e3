/*
 * Inflates the layout through data binding instead of plain inflation, and keeps the binding only
 * between onCreateView and onDestroyView, releasing it when the view goes away. Posting uses the
 * shared main handler, with the fragment as token.
 */
package com.cydario.commonlib.business.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common2.HandlerPoster
import com.cydario.commonlib.business.viewmodel.BaseViewModel

abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM>() {
    private var db: DB? = null
    /**
     * Throws a NullPointerException before onCreateView or after onDestroyView, because db is null
     * outside that window.
     */
    fun getDatabind(): DB = db!!
    /**
     * Resolved on each read, so the view must exist at that moment.
     */
    val mDatabind: DB get() = getDatabind()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        db = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Layout LiveData is observed with the fragment's own lifecycle, not its view lifecycle.
        db?.lifecycleOwner = this
        rootView = db?.root
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        db?.unbind()
        db?.lifecycleOwner = null
        db = null

    }

    override fun getHandler(): Handler? = HandlerPoster.mainHandler

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

}
