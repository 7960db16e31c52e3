/*
 * Sets up the application process. A device-identifier library is entered when the base context is
 * attached. In the main process, onCreate initializes MMKV and the base SDK, installs a global
 * handler for HTTP error codes and registers memory callbacks. Error codes reach applyError on the
 * main thread, which routes each known code to login, a real-name prompt, a health timer, device
 * re-registration or a slider check. Memory pressure clears Glide and user caches, and onLowMemory
 * also releases and empties the entries held by CacheHolder, while the companion object installs
 * default refresh header and footer factories for SmartRefreshLayout when the class loads.
 */
package com.cydario.haiou

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cache.CacheHolder
import com.amap.api.col.util.x_2
import com.bumptech.glide.Glide
import com.bun.miitmdid.core.JLibrary
import com.velretia.socket.log.loge
import com.velretia.socket.log.logv
import com.velretia.socket.log.logw
import com.velretia.socket.thread.ThreadUtils
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.http.MsgHttpErrorCodeEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.language.PictureLanguageUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.tencent.mmkv.MMKV
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.R
import com.cydario.commonlib.config.router.startAuthPhone
import com.cydario.commonlib.config.router.startLogin
import com.cydario.commonlib.constant.HealthTimer
import com.cydario.commonlib.http.sign.DeviceAttestationManager
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.tri.loader.selectImage
import com.cydario.commonlib.tri.refresh.waterdrop.WaterDropHeader
import com.cydario.commonlib.widget.code.widget.showSlider
import com.cydario.main.ui.activity.MainActivity
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.alibaba.android.arouter.launcher.ARouter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class App : BaseApp() {

    /**
     * Built lazily on first use and bound to the main looper whatever thread creates it, so posted
     * runnables always run on the main thread.
     */
    private val mHandler by lazy { Handler(Looper.getMainLooper()) }

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs in every process, before onCreate, because it sits in attachBaseContext rather than
        // inside the main-process check.
        JLibrary.InitEntry(base)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned in every process, unlike the SDK setup, error handler and memory callbacks
        // below, which only the main process gets.
        app = this
        PictureLanguageUtils.initLanguage(this)
        if (isMainProcess()) {
            initCommonSdk()
            // Manage error codes globally
            ConfigOptions.mMsgHttpErrorEvent = object : MsgHttpErrorCodeEvent {
                override fun onCodeThrowable(code: Int, error: String?) {
                    if (ThreadUtils.isMainThread()) {
                        applyError(code, error)
                    } else {
                        // applyError opens screens and dialogs, so errors reported off the main
                        // thread are posted to the main looper instead of being handled inline (for the
                        // session it was raised in: not one a login began before it runs).
                        val session = ConfigOptions.loginToken
                        mHandler.post(Runnable { if (session == ConfigOptions.loginToken) applyError(code, error) })
                    }
                }
            }
            registerMemory()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
        // 释放缓存条目并重置计数
        val state: x_2 = CacheHolder.instance
        // Each value is passed to RouteNavigator.release before the map is cleared; clearing first
        // would drop the references that still need releasing.
        val itemListRef = state.d as ConcurrentHashMap<*, *>
        for (log in itemListRef.values) {
            RouteNavigator.release(log)
        }
        itemListRef.clear()
        (state.c as AtomicInteger).set(0)
    }

    private fun applyError(code: Int, error: String?) {
        // Codes not listed fall through and are ignored. Code 2 opens login with 1030103 rather
        // than its own value, while 401, 403, 1013, 1030102 and 402 pass their own code through,
        // so 402 behaves the same as that group.
        when (code) {
            2 -> {
                startLogin(1030103, error)
            }
            401, 403, 1013, 1030102 -> {
                startLogin(code, error)
            }
            402 -> {
                startLogin(402, error)
            }
            1011 -> {
                // The prompt opens only when KtxManager tracks a MainActivity instance; otherwise
                // startAuthDialog still marks it as handled.
                val runMainActivity = KtxManager.findActivity(MainActivity::class.java) != null
                startAuthDialog(runMainActivity, error)
            }
            1012 -> {
                HealthTimer.startTimer()
            }
            1019,
            1020 -> {
                logw("安全校验异常，请重试:$code,$error", "SIGN")
                registerDevice()
            }
            1021 -> {
                showSliderVerify()
            }
        }
    }

    override fun checkSanPermission(activity: AppCompatActivity) {
        activity.selectImage()
    }

    private fun clearAllCaches() {
        clearImageCaches()
        System.gc()
    }

    private fun clearImageCaches() {
        UserManager.getInstance().clearCache()
        Glide.get(this).clearMemory()
    }

    private fun initCommonSdk() {
        // MMKV 初始化
        MMKV.initialize(this)
        // 初始化 sdk
        init()
    }

    /**
     * 统一管理设备注册
     */
    @Synchronized
    private fun registerDevice() {
        // compareAndSet lets only one registration run at a time. The flag stays true after a
        // success (state 0), so later 1019/1020 errors in this process skip registration. Any
        // other state clears the flag so the next such error retries.
        if (isStartRegister.compareAndSet(false, true)) {
            logv("开始注册", "SIGN")
            DeviceAttestationManager.registerDevice { state, msg ->
                if (msg != null) {
                    loge(msg)
                }
                if (state == 0) {
                    // Success is broadcast on the UPDATE_REGISTER_DEVICE_SUCCESS channel with the
                    // value 0.
                    LiveEventBus.get<Int>("UPDATE_REGISTER_DEVICE_SUCCESS").post(state)
                } else {
                    isStartRegister.set(false)
                }
            }
        }
    }

    private val isStartRegister = AtomicBoolean(false)

    private fun registerMemory() {
        registerComponentCallbacks(object : ComponentCallbacks2 {
            override fun onConfigurationChanged(newConfig: Configuration) {
            }

            override fun onLowMemory() {
                // Drops the user and Glide caches and then requests a GC.
                clearAllCaches()
            }

            override fun onTrimMemory(level: Int) {
                // TRIM_MEMORY_MODERATE is 60, so this fires at 60 and at TRIM_MEMORY_COMPLETE
                // (80); lower levels such as 20 (UI hidden) or 40 (background) leave the caches
                // alone.
                if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
                    clearImageCaches()
                }
            }
        })
    }

    /**
     * 滑块验证
     */
    private fun showSliderVerify() {
        val activity = KtxManager.getCurrentActivity()
        if (activity != null) {
            val canonicalName = activity.javaClass.getCanonicalName()
            // getCanonicalName returns null for anonymous and local classes, hence the null check.
            // The match is by substring, so any activity whose class name contains LaunchActivity
            // is skipped with no fallback.
            if (canonicalName != null && canonicalName.contains("LaunchActivity")) {
                // 启动页不弹出滑块
                return
            }
            activity.showSlider()
        } else {
            logw("滑块验证切换到首页", "SIGN")
            // With no current activity, navigation goes to the /main/Home route carrying
            // isSlider=true.
            ARouter.getInstance().build("/main/Home").withBoolean("isSlider", true).navigation()
        }
    }

    /**
     * 是否显示实名
     */
    private fun startAuthDialog(isStart: Boolean, msg: String? = null) {
        // The flag is set before isStart is checked. While it stays true, later 1011 errors open
        // nothing, even when this call skipped the prompt because MainActivity was absent.
        if (!ConfigOptions.isAuthPhone) {
            ConfigOptions.isAuthPhone = true
            // 防止多次弹窗
            if (isStart) {
                startAuthPhone(msg)
            }
        }
    }

    companion object {
        var app: App? = null

        /**
         * Runs once when App's class is initialized, before any SmartRefreshLayout is built, so
         * every layout without its own header or footer uses these factories.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                createRefreshHeader(
                    context,
                    layout
                )
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                createRefreshFooter(
                    context,
                    layout
                )
            }
        }

        private fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            // Both primary color slots get the same color resource before the WaterDropHeader is
            // returned.
            layout.setPrimaryColorsId(R.color.color_999999, R.color.color_999999)
            return WaterDropHeader(context)
        }

        private fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            val footer = ClassicsFooter(context)
            val arrowView: View = footer.findViewById(ClassicsFooter.ID_IMAGE_ARROW)
            val progressView: View = footer.findViewById(ClassicsFooter.ID_IMAGE_PROGRESS)
            val arrowParams = arrowView.getLayoutParams()
            val progressParams = progressView.getLayoutParams()
            // dp2px converts by screen density, so 20dp becomes 60px at density 3.0. The arrow and
            // progress icons both get 20dp width and height, and their params are reassigned
            // through setLayoutParams so the views pick up the new size.
            val px = SmartUtil.dp2px(20f)
            arrowParams.width = px
            progressParams.width = px
            arrowParams.height = SmartUtil.dp2px(20f)
            progressParams.height = SmartUtil.dp2px(20f)
            arrowView.setLayoutParams(arrowParams)
            progressView.setLayoutParams(progressParams)
            return footer
        }
    }

}
