/*
 * Base activity that runs a fixed startup order in onCreate: the enter transition, then
 * initLayout, setStatus, onIntentData, onViewCreated, createObserver and initData. initLayout
 * creates the view model first. It then sets the content either through initDataBind or through
 * getLayoutId, chosen by a flag that a subclass must set before onCreate runs. Subclasses also get
 * a lazily built loading popup, tag-based cancelling of OkHttp calls on destroy, and posting on
 * the shared main handler with this activity as the token.
 */
package com.cydario.commonlib.business.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Debug
import android.os.Handler
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.velretia.socket.log.logw
import com.luck.picture.lib.basic.PictureContextWrapper
import com.luck.picture.lib.language.PictureLanguageUtils
import com.lxj.xpopup.impl.LoadingPopupView
import com.cydario.baselib.BaseApp
import com.cydario.baselib.R
import com.cydario.baselib.other.createLoading
import com.cydario.baselib.other.hideSoftKeyboard
import com.cydario.baselib.other.setStatusColor
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.baselib.other.getVmClazz
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.http.HttpRetrofitClient
import com.cydario.commonlib.lifecycle.KtxManager

import app.common2.HandlerPoster

import java.util.concurrent.CancellationException

/**
 * 基础Activity：创建ViewModel，设置布局或DataBinding，
 * 然后依次执行 onIntentData()、onViewCreated()、createObserver()、initData()
 */
abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity(), HandlerPoster {
    /**
     * Built on first use, so calling dismissLoading before any showLoading still creates the popup
     * just to dismiss it.
     */
    private val loadingDialog by lazy { createLoading() }
    lateinit var mViewModel: VM
    /**
     * Read once, in initLayout during onCreate, so setUserDataBinding only has an effect if it is
     * called before super.onCreate.
     */
    private var isUserDb = false
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(PictureContextWrapper.wrap(newBase, PictureLanguageUtils.getAppLanguage(newBase), 0))
    }

    open fun createViewModel(): VM = ViewModelProvider(this)[getVmClazz(this)]

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Every configuration change delivered here rebuilds the activity, so the whole onCreate
        // sequence, including initLayout, runs again.
        recreate()
    }

    open fun dismissLoading() {
        runCatching {
            loadingDialog.dismiss()
        }.onFailure {
            // Failures are logged, except CancellationException, which is dropped silently.
            if (it !is CancellationException) LogUtilBase.w(it)
        }
    }

    private var mConfiguration: Configuration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        "onCreate:${this.javaClass.simpleName}".logw()
        // Runs before super.onCreate so the slide-in transition applies to this activity's
        // entrance.
        startOverrideAnim()
        super.onCreate(savedInstanceState)
        setDefaultNightMode()
        // 非调试包检测到调试器时直接退出应用
        if ((!BaseApp.isDebuggable) && (Debug.isDebuggerConnected() || Debug.waitingForDebugger())) {
            KtxManager.finishAllActivity()
            System.exit(0)
        }

        //在onCreate中获取Configuration
        mConfiguration = Configuration(resources.configuration)
        // The order matters: the view model and content exist before any hook runs, and
        // createObserver subscribes before initData can start loading.
        initLayout()
        setStatus()
        onIntentData()
        onViewCreated(savedInstanceState)
        createObserver()
        initData()
    }

    open fun setDefaultNightMode() = Unit

    open fun initData() = Unit

    open fun onIntentData() = Unit


    /**
     * 在界面未初始化之前调用的初始化窗口
     */
    open fun initLayout() {
        mViewModel = createViewModel()
        if (isUserDb) {
            initDataBind()
        } else {
            // A layout id of 0 or less sets no content, which leaves the subclass to call
            // setContentView itself.
            getLayoutId().takeIf { it > 0 }?.let { setContentView(it) }
        }
        // Called after the content is set, so getContentView can find the root.
        initSoftKeyboard()
    }


    abstract fun getLayoutId(): Int


    open fun touchEvent(ev: MotionEvent?) = Unit

    open fun initDataBind() = Unit

    abstract fun onViewCreated(savedInstanceState: Bundle?)

    abstract fun createObserver()


    open fun initSoftKeyboard() {
        // Only taps that no child view consumes reach the content root, so blank areas close the
        // keyboard.
        getContentView()?.setOnClickListener { hideSoftKeyboard(this) }
    }

    fun getContentView(): ViewGroup? {
        return findViewById<ViewGroup>(android.R.id.content)
    }


    /**
     * Each call adds another observer, so call it once per activity. The tag compared against is
     * the runtime subclass name, for example a LoginActivity's fully qualified class name.
     * Requests must carry that value in "header_tag" to be cancelled.
     */
    fun addObserveHttpCall() = lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                HttpRetrofitClient.okHttpClient.dispatcher.queuedCalls().forEach { call ->
                    if (call.request().header("header_tag") == this@BaseActivity::class.java.name) call.cancel()
                }
                HttpRetrofitClient.okHttpClient.dispatcher.runningCalls().forEach { call ->
                    if (call.request().header("header_tag") == this@BaseActivity::class.java.name) call.cancel()
                }
                // Self-removal keeps the observer from staying attached after destroy.
                source.lifecycle.removeObserver(this)
            }
        }
    })

    open fun showLoading(msg: String? = null): LoadingPopupView {
        // Only a non-null msg is applied before showing; the same popup instance is returned on
        // every call.
        msg?.let {
            loadingDialog.g = it
            loadingDialog.b()
        }
        loadingDialog.show()
        return loadingDialog
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the slide-out transition replaces the default exit
        // animation.
        endOverrideAnim()
    }

    open fun setStatus() {
        setStatusColor(R.color.title_bg_color, false, 0.2f)
    }

    fun setUserDataBinding(isUserDb: Boolean) {
        this.isUserDb = isUserDb
    }

    override fun getHandler(): Handler? = HandlerPoster.mainHandler

    /**
     * With a zero delay, the runnable is queued right away on the shared main handler.
     */
    override fun post(runnable: Runnable) = postDelayed(runnable, 0)

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // This activity is passed as the token, so Handler APIs that take a token can remove all
        // of its pending runnables at once.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    open fun startOverrideAnim() = run {
        this.overridePendingTransition(R.anim.ho_slide_right_in, R.anim.ho_slide_left_out)
    }

    open fun endOverrideAnim() = run {
        this.overridePendingTransition(R.anim.ho_slide_left_in, R.anim.ho_slide_right_out)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                // The back key is consumed on ACTION_UP before super sees it, so onBackPressed
                // runs once per press; ACTION_DOWN still reaches super.
                onBackPressed();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
