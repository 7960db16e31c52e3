/*
 * Runs the launch screen, which decides whether and when the user reaches the main or login home.
 * onCreate calls startIntent, which shows a consent dialog on first run and a notification check,
 * then calls initConfig. initConfig checks the network, initialises the SDKs and the splash ad,
 * and registers the device. Device registration leads to getConfig, which loads the global config.
 * configBuild then loads the promotional data and runs a version check before isIntent schedules
 * IntentGoHomeTask. Three pieces of state tie these steps together: isConfigBuilding lets
 * configBuild run only once and lets goHome navigate only once, isStartTimer chooses the splash
 * delay, and mSplashAd and SplashManager hold ad references that onDestroy releases.
 */
package com.cydario.haiou

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.velretia.socket.log.loge
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.LoginManager
import com.velretia.socket.xmpp.http.getGlobalConfig
import com.velretia.socket.xmpp.http.getHttpDns
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.BaseApp
import com.cydario.baselib.network.NetWorkUtils
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.config.router.startLogin
import com.cydario.commonlib.config.router.startLoginHome
import com.cydario.commonlib.config.router.startMainHome
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getScreenHeight
import com.cydario.commonlib.helper.getScreenWidth
import com.cydario.commonlib.helper.getStatusHeight
import com.cydario.commonlib.helper.ext.Config
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.getAndroidPackageVersion
import com.cydario.commonlib.helper.ext.getHostType
import com.cydario.commonlib.helper.ext.getIsAgreePool
import com.cydario.commonlib.helper.ext.getOpenAdvertisementId
import com.cydario.commonlib.helper.ext.getProblemList
import com.cydario.commonlib.helper.ext.isLoadBubbleMarket
import com.cydario.commonlib.helper.ext.isLogin
import com.cydario.commonlib.helper.ext.isOpenAdvertisement
import com.cydario.commonlib.helper.ext.isRegisterDevice
import com.cydario.commonlib.helper.ext.isRoundAvatar
import com.cydario.commonlib.helper.ext.isShowSplashAd
import com.cydario.commonlib.helper.ext.isVip
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.putIsAgreePool
import com.cydario.commonlib.helper.ext.putSendServiceMsg
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.showPermissionTip
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.http.sign.DeviceAttestationManager
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.load
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.update.checkUpdateInfo
import com.cydario.haiou.databinding.LaunchActivityBinding
import com.cydario.haiou.databinding.LaunchAdvertLayoutBinding
import com.cydario.main.utils.ad.AdUtils
import com.cydario.main.utils.ad.IAdListener
import com.cydario.me.ui.activity.vip.VipCenterActivity
import app.common2.HandlerPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.system.exitProcess

/**
 * The router path lets other modules open this screen through the router instead of by class.
 */
@Route(path = "/launch/start")
class LaunchActivity : BaseVBActivity<LaunchActivityBinding, LaunchViewModel>() {
    /**
     * This is internal so that code outside the class can store the loaded splash ad. onDestroy
     * destroys its mediation manager and detaches its splash view.
     */
    internal var mSplashAd: CSJSplashAd? = null

    private var ivImage: HioImageView? = null
    internal var tvTime: TextView? = null
    /**
     * It becomes true only when the promotional image starts its countdown. It is volatile because
     * the IO coroutine in isIntent reads it while the main thread writes it. It also stops
     * configBuild from asking for the promotional data a second time. onDestroy resets it.
     */
    @Volatile
    internal var isStartTimer = false // 用于控制倒计时
    private val mThirdPartySdk: ThirdPartySdk by lazy { ThirdPartySdk() }

    // 防止重复构建配置的标志
    private val isConfigBuilding = AtomicBoolean(false)

    override fun getHandler(): Handler {
        // Posts go through one shared main handler instead of the activity's own.
        return HandlerPoster.mainHandler
    }

    override fun post(action: Runnable): Boolean {
        // A plain post becomes a zero-delay postDelayed, so posts take the same path as delayed
        // posts.
        return postDelayed(action, 0)
    }

    override fun postAtTime(action: Runnable, uptimeMillis: Long): Boolean {
        // The activity is passed as the token, so callbacks can later be removed by this token.
        return HandlerPoster.mainHandler.postAtTime(action, this, uptimeMillis)
    }

    override fun setStatus() {
        setStatusTopImmer()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
    }

    override fun viewBinding(): LaunchActivityBinding =
        LaunchActivityBinding.inflate(layoutInflater)

    /**
     * 唤醒app后判断是否为热启动
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If a running task was only brought to the front, this instance closes, so the launch
        // flow does not run again over the existing screens.
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 如果是从后台带到前台，则直接关闭当前Activity
            finish()
            return
        } else {
            // 正常启动，结束其他Activity，只维护最新的一个
            KtxManager.finishOtherActivity()
        }

        // When the type extra is 1, the flow waits 1500 ms on IO and then clears Config and starts
        // on the main thread. Any other value, or no extra, starts at once.
        if (intent.hasExtra("type") && intent.getIntExtra("type", 0) == 1) {
            runInLifeCycleIO {
                delay(1500)
                withContext(Dispatchers.Main) {
                    Config.clear()
                    startIntent()
                }
            }
        } else {
            Config.clear()
            startIntent()
        }
    }

    /**
     * 热启动时需要调用setIntent来更新传递过来的Intent.
     * 这样getIntent()才是最新的.
     */
    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come before startIntent, so that later reads of intent see the new
        // extras.
        setIntent(intent)
        startIntent()
    }

    /**
     * 创建时判断需要进行是否能进入首页的监听
     */
    override fun createObserver() {
        // 监听注册设备接口
        LiveEventBus.get<Int>("UPDATE_REGISTER_DEVICE_SUCCESS")
            .observe(this) {
                // Only the value 0 continues to getConfig. Any other posted value is ignored.
                if (it == 0) {
                    getConfig()
                }
            }

        /**
         * 获取启动页广告数据
         * */
        mViewModel.uiState.observe(this) { state ->
            state.apply {
                // An image URL adds the advert layout into contentLayout and starts a 5 second
                // countdown, and tapping the timer goes home. A link only gets a click handler
                // when ivImage exists, so a link without an image does nothing.
                if (getPropaganda != null) {
                    val json = getPropaganda!!
                    if (json.has("img")) {
                        val url = json.get("img").asString
                        val advertBinding = LaunchAdvertLayoutBinding.inflate(layoutInflater, vb.contentLayout)
                        ivImage = advertBinding.ivImage
                        tvTime = advertBinding.tvTime
                        ivImage?.load(url)
                        ivImage?.visible()
                        isStartTimer = true
                        timeStart(5)
                        tvTime?.setOnClickDelayedListener {
                            goHome()
                        }
                    }
                    if (json.has("link")) {
                        val link = json.get("link").asString
                        if (!link.isNullOrBlank()) {
                            ivImage?.setOnClickDelayedListener {
                                startLink(link)
                            }
                        }
                    }
                }

                // Errors from the view model are only logged, and the launch flow goes on.
                showError?.let {
                    LogUtilBase.e("user", it)
                }
            }
        }
    }

    /**
     * 获取其他配置文件
     * */
    private fun getConfig() {
        // A null config never reaches ConfigSuccessHandler; the job is still handed to ConfigWaitTask.
        val job = lifecycleScope.launch(Dispatchers.IO) {
            val config = getGlobalConfig()
            if (config != null) {
                withContext(Dispatchers.Main) {
                    ConfigSuccessHandler(this@LaunchActivity).execute()
                }
            }
        }
        // The job is handed to ConfigWaitTask on the lifecycle scope whether or not the config
        // came back.
        runInLifeCycle {
            ConfigWaitTask(job, this@LaunchActivity).execute()
        }
    }

    /**
     * 尽快进入首页,
     * 1:登录状态下需要 初始化im配置状态
     * 2:优先进入首页
     * */
    internal fun configBuild() {
        // 避免多次调用
        if (isConfigBuilding.compareAndSet(false, true)) {
            mThirdPartySdk.initMapSdk(applicationContext)
            // 未显示启动页广告时获取广告数据
            if (!isStartTimer) {
                // If the promotional image has already started its countdown, the promotional data
                // is not requested again.
                mViewModel.getPropaganda()
            }
            if (!isLogin()) {
                AdUtils.init(applicationContext)
            }
            if (!isLoadBubbleMarket()) {
                mViewModel.bubbleMarket()
            }
            if (getProblemList(false).isEmpty()) {
                mViewModel.getProblem()
            }
            try {
                // The stored value is parsed as a JSON array of entries with packageName and
                // version, and only the entry for this app's own package is compared. If that
                // version is newer, the update check opens and the method returns.
                // isConfigBuilding then stays true and isIntent is skipped. A malformed array, or
                // an element that is not an object, is only logged, and the flow continues.
                JSONArray(getAndroidPackageVersion()).run {
                    for (index in 0 until length()) {
                        val jsonObject = get(index) as JSONObject
                        if (jsonObject.getString("packageName") == this@LaunchActivity.packageName) {
                            val appVersion = jsonObject.getString("version")
                            if (AppUtils.isNewVersion(BaseApp.appContext, appVersion)) {
                                this@LaunchActivity.checkUpdateInfo(true)
                                // 确保之后的方法不会执行
                                return
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtilBase.w(e)
            }
            // the version check decides first: a logged-in start goes home (LoginManager.init) only past it
            if (isLogin()) LoginManager.startChatService(this, isLaunch = true)
            isIntent()
        }
    }

    internal fun isIntent() {
        runInLifeCycleIO {
            // 5000 ms covers the timeStart(5) countdown; without an ad the splash stays 2000 ms
            // before IntentGoHomeTask.
            if (isStartTimer) {
                delay(5000)
            } else {
                delay(2000)
            }
            withContext(Dispatchers.Main) {
                IntentGoHomeTask(this@LaunchActivity).execute()
            }
        }
    }

    internal fun goHome() {
        // The check and the reset are two separate steps on the flag. The first call after
        // configBuild navigates, and any later call does nothing until configBuild runs again.
        if (isConfigBuilding.get()) {
            isConfigBuilding.set(false)
            putSendServiceMsg(false)
            intentStart()
        }
    }

    internal fun startLink(link: String) {
        // It moves to IO and then straight back to Main before opening the link.
        runInLifeCycleIO {
            withContext(Dispatchers.Main) {
                launchLink(link)
            }
        }
    }

    private fun timeStart(time: Int) {
        // 显示倒计时并开始计时
        tvTime?.text = getString(R.string.launch_go_to, time)
        tvTime?.visible()
        runInLifeCycleIO {
            countDown(time)
        }
    }

    /**
     * 初始化配置文件,并进行下一步
     * */
    private fun initConfig() {
        if (BaseApp.isDebuggable) {
            // The host type is overridden only in debuggable builds.
            ConfigOptions.hostType = getHostType()
        }
        // 判断当前是否有网络
        if (!NetWorkUtils.isNetworkAvailable(BaseApp.appContext)) {
            // Without a network the flow stops here, because of the return below. Confirming exits
            // the app, and cancel does nothing.
            showMessageDialog("当前网络环境异常，请检测网络", "确定", false, object : ICustomDialog {
                override fun cancel() {
                }

                override fun confirm() {
                    // 启动退出程序
                    KtxManager.exitSystem(this@LaunchActivity)
                    finish()
                }
            })
            return
        }
        // 第三方sdk初始化
        mThirdPartySdk.initSdk(applicationContext)
        // 设置头像是否为圆形
        ConfigOptions.roundAvatar = isRoundAvatar()

        // 如果未注册过设备显示加载提示
        if (!isRegisterDevice()) {
            // The init hint is shown only while the device has not been registered.
            vb.tvInit.visible()
        }

        //启动广告初始化
        initAd()
        // 初始化httpDns;
        getHttpDns()
        Config.initLocConfig()
        // Code 0 continues to getConfig. Code 1 shows the error on the main thread. Any other code
        // is only logged, when it carries a message.
        DeviceAttestationManager.checkRegisterDevice { errorCode, errorMessage ->
            if (errorMessage != null) {
                errorMessage.loge()
            }
            when (errorCode) {
                0 -> {
                    // 注册成功
                    getConfig()
                }

                1 -> {
                    // 进入注册失败界面
                    lifecycleScope.launch(Dispatchers.Main) {
                        ConfigErrorToast(this@LaunchActivity, errorMessage).execute()
                    }
                }
            }
        }
    }

    /**
     * 启动广告初始化
     */
    private fun initAd() {
        // 判断是否进行了登录，其次判断是否为VIP，判断当前VIP是否关闭了广告
        if (isLogin()) {
            // 判断是否显示开屏广告
            val openScreenAds = isVip() && loginUserInfo()?.setting?.advertisement == 1
            AdUtils.init(applicationContext)
            if (isOpenAdvertisement() && !openScreenAds) {
                vb.tvOpenVip.doClick {
                    // 已登录进入开通VIP界面，否则进入登录
                    if (isLogin()) {
                        startActivity(Intent(this, VipCenterActivity::class.java))
                    } else {
                        startLogin()
                    }
                }
                // 加载开屏广告
                initSplashAd()
            }
        }
    }

    /**
     * 加载开屏广告
     * */
    private fun initSplashAd() {
        // If the splash ad switch is off, the ad SDK is not initialised here at all.
        if (!isShowSplashAd()) {
            return
        }
        AdUtils.initTTAdSdk(applicationContext, null, null, object : IAdListener {
            override fun onAdClose() {
            }

            override fun onInit() {
                val mTTAdNative = TTAdSdk.getAdManager().createAdNative(this@LaunchActivity)
                // The requested image size is the full screen width, and a height of the screen
                // height minus 112 dp plus the status bar height.
                val adSlot =
                    AdSlot.Builder().setCodeId(getOpenAdvertisementId())//广告位id
                        .setIsAutoPlay(true)
                        .setAdLoadType(TTAdLoadType.PRELOAD)//推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
                        .setImageAcceptedSize(
                            getScreenWidth(),
                            getScreenHeight() - dip2px(112) + getStatusHeight()
                        )
                        .build()
                // 3500 is passed as the load timeout in milliseconds. The callbacks receive the
                // activity so that they can act on its ad state.
                mTTAdNative.loadSplashAd(
                    adSlot,
                    SplashAdLoadCallback(this@LaunchActivity, SplashAdListenerImpl(this@LaunchActivity)),
                    3500
                )
            }
        })
    }

    /**
     * 判断加载完成后需要进入的UI
     * */
    private fun intentStart() {
        // finish removes the launch screen from the back stack once either home screen has been
        // started.
        if (isLogin()) {
            startMainHome()
        } else {
            startLoginHome()
        }
        finish()
    }

    override fun onDestroy() {
        // The mediation manager is destroyed before the reference is dropped.
        if (mSplashAd != null && mSplashAd!!.mediationManager != null) {
            mSplashAd!!.mediationManager.destroy()
        }

        // The SplashManager singleton outlives this activity, so its listener, view and weak
        // references are cleared to stop it from pointing at this destroyed screen.
        val splashManager = SplashManager.getInstance()
        splashManager.cardListener = null
        val adRef = splashManager.adRef
        if (adRef != null && adRef.get() != null) {
            adRef.get()?.setSplashCardListener(null)
            adRef.clear()
            splashManager.startListenerRef?.clear()
            splashManager.adRef = null
            splashManager.startListenerRef = null
        }
        // adRef is cleared again outside the condition, because the block above only runs when the
        // reference still holds an ad.
        splashManager.adRef = null
        splashManager.splashView = null
        vb.contentLayout.removeAllViews();
        // The splash view is detached before the ad reference is dropped.
        mSplashAd?.showSplashView(null)
        mSplashAd = null;
        mThirdPartySdk.destroy()
        super.onDestroy()
        // The flag is reset after super.onDestroy, so an instance created later starts without the
        // countdown state.
        isStartTimer = false;
    }

    private fun startIntent() {
        // 获取缓存文件，如果第一次进入app需要同意用户启用协议，否就开始加载配置文件
        if (!getIsAgreePool()) {
            val popupInfo = PopupInfo().apply {
                h = (getScreenWidth() * 0.7).toInt()
                v = true
                a = false
                b = false
            }
            val popupView: BasePopupView = PollCustomDialog(this@LaunchActivity, object : ICustomDialog {
                override fun cancel() {
                    finish()
                    exitProcess(0)
                }

                override fun confirm() {
                    putIsAgreePool(true)
                    checkNotificationsEnabled()
                }
            })
            popupView.popupInfo = popupInfo
            popupView.show()
        } else {
            // 初始化配置文件
            initConfig()
        }
    }

    private fun checkNotificationsEnabled() {
        // The runtime notification check applies only from API 33. Older versions continue
        // straight to initConfig.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.areNotificationsEnabled()?.let { enabled ->
                if (enabled) {
                    initConfig()
                } else if (!enabled) {
                    showNotificationsDialog()
                }
            }
        } else {
            initConfig()
        }
    }

    private fun showNotificationsDialog() {
        // The trailing lambda continues the launch flow with initConfig.
        showPermissionTip(getString(com.cydario.commonlib.R.string.external_per_dialog6),
            "通知权限", arrayOf("android.permission.POST_NOTIFICATIONS"),
            {
                initConfig()
            })
    }
}
