/*
 * Base fragment that inflates getLayoutId(), then in onViewCreated builds the view model and calls
 * the subclass hooks in a fixed order. On every resume it runs loadLocData and, once per created
 * view, schedules lazyLoadData after lazyLoadTime() milliseconds through the view model's launch.
 * isFirst is the flag shared between view creation and that delayed load. It also offers a lazily
 * built loading dialog and posting on the main handler.
 */
package com.cydario.commonlib.business.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.common2.HandlerPoster
import com.cydario.baselib.other.createLoading
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.baselib.other.getVmClazz
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

abstract class BaseFragment<VM : BaseViewModel> : Fragment(),HandlerPoster {
    lateinit var mViewModel: VM
    var rootView: View? = null

    /**
     * Built on the first showLoading or dismissLoading call; if context is null at that moment,
     * the null is kept for every later call.
     */
    private val loadingDialog by lazy {
        context?.createLoading()
    }
    private var isActivityViewModel: Boolean = false
    private val lifecycleOwner = geLifecycleOwnerHost()

    fun getLifecycleOwner(): LifecycleOwner {
        return lifecycleOwner
    }

    private fun geLifecycleOwnerHost(): LifecycleOwner {
        return if (isActivityViewModel) {
            requireActivity()
        } else {
            this
        }
    }

    fun setActivityViewModel(isActivity: Boolean) {
        this.isActivityViewModel = isActivity
    }

    open fun createViewModel(): VM {
        // Scopes the view model to this fragment's own store, so it is not shared with the
        // activity.
        return ViewModelProvider(this)[getVmClazz(this)]
    }


    //是否第一次加载
    var isFirst: Boolean = true

    open fun lazyLoadTime(): Long {
        return 100
    }

    open fun touchEvent(ev:MotionEvent){

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    /**
     * 创建LiveData观察者
     */
    open fun createObserver() {}

    open fun initData() {}

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onStart() {
        super.onStart()
    }
    //以下三个方法处理懒加载
    open fun lazyLoadData() {
    }

    open fun loadLocData() {

    }

    private fun onVisible() {
        loadLocData()
        if (lifecycle.currentState == Lifecycle.State.STARTED ||
            lifecycle.currentState == Lifecycle.State.RESUMED
        ) {
            if (isFirst) {
                mViewModel.launch {
                    delay(lazyLoadTime())
                    withContext(Dispatchers.Main) {
                        // Checked again because each resume within the delay starts another
                        // coroutine; with two resumes 50 ms apart and the default 100 ms, the
                        // first coroutine loads and clears isFirst, and the second skips.
                        if (isFirst) {
                            lazyLoadData()
                        }
                        isFirst = false
                    }
                }
            }
        }
    }

    abstract fun getLayoutId(): Int
    abstract fun onViewCreated(savedInstanceState: Bundle?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset so that each newly created view gets exactly one lazy load.
        isFirst = true
        // Must come before the subclass hooks below, which may read mViewModel; onResume, which
        // runs later, also needs it.
        mViewModel = createViewModel()
        onViewCreated(savedInstanceState)
        createObserver()
        initData()
    }

    open fun showLoading() {
        loadingDialog?.show()
    }

    open fun dismissLoading() {
        loadingDialog?.dismiss()
    }


    override fun getHandler(): Handler? = HandlerPoster.mainHandler

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }


    /**
     * 支持Activity ViewModel共享

     */
    fun <T : ViewModel> getViewModel(clazz: Class<T>, isActivity: Boolean = false): T {
        this.isActivityViewModel = isActivity
        // With isActivity true the view model comes from the activity's store, so fragments of the
        // same activity get the same instance.
        val activity: ViewModelStoreOwner = if (isActivity) requireActivity() else this
        return ViewModelProvider(activity).get(clazz)
    }


}
