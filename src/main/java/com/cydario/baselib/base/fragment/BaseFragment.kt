/*
 * Sets up the shared fragment lifecycle. onAttach stores the host as an AppCompatActivity, and
 * onCreateView inflates getLayoutId(). onViewCreated creates the ViewModel and then calls the
 * subclass hooks onViewCreated(Bundle), createObserver and initData, in that order. On resume,
 * onVisible schedules lazyLoadData once, after lazyLoadTime(), through the handler from
 * MainHandlers. A loading dialog is made lazily from the context, and the post and remove calls
 * delegate to MainHandlers keyed by this fragment.
 */
package com.cydario.baselib.base.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.handler.MainHandlers
import app.handler.TouchTarget
import com.lxj.xpopup.core.BasePopupView
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.other.createLoading
import com.cydario.baselib.other.getVmClazz

/**
 * 基础fragment
 */
abstract class BaseFragment<VM : BaseViewModel> : Fragment(), TouchTarget {

    lateinit var mActivity: AppCompatActivity

    lateinit var mViewModel: VM

    var rootView: View? = null

    /**
     * Reset to true on each onViewCreated, so a recreated view runs lazyLoadData again; it is
     * cleared only after lazyLoadData has run.
     */
    private var isFirst: Boolean = true

    /**
     * Made on first use; if the fragment has no context at that moment, it stays null and the
     * null-safe calls below do nothing.
     */
    private val loadingDialog by lazy { context?.createLoading() }

    abstract fun getLayoutId(): Int

    abstract fun onViewCreated(savedInstanceState: Bundle?)

    open fun initData() {}

    open fun createObserver() {}

    /**
     * Delay in milliseconds before [lazyLoadData] runs on the first resume.
     */
    open fun lazyLoadTime(): Long = 300

    open fun lazyLoadData() {}

    private fun onVisible() {
        // onResume runs while the lifecycle state is still STARTED, so this check passes when
        // called from there.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            getHandler().postDelayed(Runnable {
                lazyLoadData()
                isFirst = false
            }, lazyLoadTime())
        }
    }

    open fun createViewModel(): VM {
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    /**
     * Dismiss loading dialog
     */
    open fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Show loading dialog
     */
    open fun showLoading() {
        loadingDialog?.show()
    }

    open fun getHandler(): Handler = MainHandlers.getHandler(this)

    open fun post(runnable: Runnable): Boolean = MainHandlers.postNow(this, runnable)

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean =
        MainHandlers.postAt(this, runnable, uptimeMillis)

    override fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean =
        MainHandlers.postDelayedClamped(this, runnable, delayMillis)

    open fun removeCallbacks() = MainHandlers.cancelAll(this)

    open fun removeCallbacks(runnable: Runnable) = MainHandlers.cancelRunnable(this, runnable)

    override fun touchEvent(ev: MotionEvent?) {
        //should be override this function for touch event
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        // Made before the subclass hooks run, so they can read mViewModel.
        mViewModel = createViewModel()
        onViewCreated(savedInstanceState)
        createObserver()
        initData()
    }

}
