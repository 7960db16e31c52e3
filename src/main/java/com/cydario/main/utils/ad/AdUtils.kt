/*
 * Configures and starts the ad SDK with mediation, then loads and plays rewarded videos and
 * reports a verified close back to the caller. init must run first, configuring the SDK from a
 * bundled JSON asset. initTTAdSdk starts the SDK and, on the main thread, either signals readiness
 * through onInit or, when ext is given, goes on to buildAdSlot. buildAdSlot checks readiness and a
 * rate limit, loads an ad, shows it once cached, and on a verified reward calls onAdClose and
 * releases the ad. The singleton keeps one current ad and one verification flag, shared by
 * whichever load ran last.
 */
package com.cydario.main.utils.ad

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.velretia.socket.log.loge
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.BaseApp
import com.cydario.baselib.R
import com.cydario.commonlib.business.activity.BaseActivity
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.androidAdvertAppId
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.isShowAdvertisement
import com.cydario.commonlib.helper.ext.putLastAdvertisementTime
import com.cydario.commonlib.helper.ext.showAdvertisement
import com.cydario.commonlib.helper.logger.toast
import java.lang.ref.SoftReference
import org.json.JSONException
import org.json.JSONObject

object AdUtils {
    /**
     * Asset name read by init as the local mediation config.
     */
    private const val AD_CONF_FILE = "ad_config.json"

    // Set by the reward callbacks; the listener is only told about a close once the reward was verified
    private var isRewardVerify = false
    /**
     * Held softly, so it may already be cleared when destroy runs; destroy tolerates that through
     * safe calls.
     */
    private var mttRewardVideoAd: SoftReference<TTRewardVideoAd>? = null
    /**
     * Created on first use and bound to the main looper, so SDK start callbacks can touch UI and
     * listeners from the main thread.
     */
    private val mHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Must run before initTTAdSdk, because it supplies the app id, mediation config and app-level
     * flags the SDK starts with.
     */
    fun init(mContext: Context) {
        var configContent: String
        try {
            configContent =
                mContext.assets.open(AD_CONF_FILE).bufferedReader(charset = Charsets.UTF_8)
                    .use { it.readText() }
        } catch (e: Exception) {
            // A failed read falls through to parsing rather than aborting, so the SDK is still
            // initialised.
            configContent = ""
            loge("读取ad_config.json失败")
            e.printStackTrace()
        }

        // Any parse failure yields null, which is passed on as the custom local config instead of
        // stopping init.
        val configObject: JSONObject? = try {
            JSONObject(configContent)
        } catch (e: JSONException) {
            loge("-------穿山甲初始化Json解析失败-------")
            e.printStackTrace()
            null
        }
        loge("-------开始穿山甲初始化-------")
        TTAdSdk.init(
            mContext,
            TTAdConfig.Builder()
                .appId(androidAdvertAppId)
                .useMediation(true)
                .setMediationConfig(
                    MediationConfig.Builder()
                        .setCustomLocalConfig(configObject)
                        .build()
                )
                .appName(getString(R.string.appName))
                .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                .allowShowNotify(true)
                .debug(BaseApp.isDebuggable)
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI)
                .supportMultiProcess(false)
                .build()
        )
    }

    /**
     * Starts the SDK; a null ext means the caller only wants readiness, otherwise a reward ad is
     * requested immediately.
     */
    fun initTTAdSdk(
        mContext: Context,
        positionId: String?,
        ext: String?,
        adListener: IAdListener,
    ) {
        try {
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    loge("------TTAdSdk.start---------isSdkReady=${TTAdSdk.isSdkReady()}")
                    // The start callback may arrive off the main thread, so listener calls and
                    // loading are posted to the main handler.
                    mHandler.post {
                        if (ext == null) {
                            adListener.onInit()
                        } else {
                            // With ext set but positionId null, nothing happens and the listener
                            // is never called.
                            if (positionId != null) {
                                buildAdSlot(mContext, positionId, ext, adListener)
                            }
                        }
                    }
                }

                override fun fail(code: Int, msg: String?) {
                    // The listener is not told about a start failure; the user only sees a toast.
                    mHandler.post { mContext.toast("广告启动失败，请检测网络并重试") }
                    loge("--------穿山甲启动失败code=$code,msg=$msg--------")
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            // Re-runs configuration with the application context after a thrown start, but does
            // not retry start itself.
            init(mContext.applicationContext)
            loge("--------穿山甲启动失败${e.message}--------")
        }
    }

    fun buildAdSlot(
        mContext: Context,
        positionId: String,
        ext: String,
        adListener: IAdListener,
    ) {

        // Each guard returns early with a toast, and adListener hears nothing in these cases.
        if (!TTAdSdk.isSdkReady()) {
            toast("广告SDK未初始化")
            return
        }
        // Rate limit; the wait is measured from the time stored on each successful load.
        if (!isShowAdvertisement()) {
            toast("观看太频繁，请${showAdvertisement()}秒后再来")
            return
        }
        if (mContext is BaseActivity<*>) {
            mContext.showLoading()
        }
        // The same ext string goes to every mediation network key and as media extra, so each
        // network receives identical custom data.
        val adSlot = AdSlot.Builder()
            .setCodeId(positionId)
            .setUserID(ConfigOptions.loginId)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("pangle", ext)
                    .setExtraObject("gdt", ext)
                    .setExtraObject("baidu", ext)
                    .setExtraObject("ks", ext)
                    .setExtraObject("sigmob", ext)
                    .setExtraObject("unity", ext)
                    .setExtraObject("gromoreExtra", ext)
                    .build()
            )
            .setMediaExtra(ext)
            .setOrientation(TTAdConstant.VERTICAL)
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()
        // Reset before each load so a verification left over from an earlier ad cannot trigger
        // onAdClose for this one.
        isRewardVerify = false
        TTAdSdk.getAdManager()
            .createAdNative(mContext.applicationContext)
            .loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                    if (mContext is BaseActivity<*>) {
                        mContext.dismissLoading()
                    }
                    // Records load time, not show time, as the start of the next rate-limit
                    // window.
                    putLastAdvertisementTime(currentTimeMillis())
                    this@AdUtils.mttRewardVideoAd = SoftReference(ad)
                    ad?.setRewardAdInteractionListener(object :
                        TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() {
                        }

                        override fun onAdVideoBarClick() {
                        }

                        // A close without a verified reward is ignored, so the listener fires only
                        // for a completed reward.
                        override fun onAdClose() {
                            if (isRewardVerify) {
                                adListener.onAdClose()
                                destroy()
                            }
                        }

                        override fun onVideoComplete() {
                        }

                        override fun onVideoError() {
                        }

                        override fun onRewardArrived(
                            rewardVerify: Boolean,
                            rewardType: Int,
                            extraInfo: Bundle?,
                        ) {
                            // Both reward callbacks write the same flag; whichever arrives last
                            // decides whether onAdClose fires.
                            isRewardVerify = rewardVerify
                        }

                        override fun onRewardVerify(
                            rewardVerify: Boolean, rewardAmount: Int,
                            rewardName: String?, errorCode: Int, errorMsg: String?,
                        ) {
                            isRewardVerify = rewardVerify
                        }

                        override fun onSkippedVideo() {
                        }

                    })
                }

                // The listener is not called on a load error; only loading is dismissed and any
                // message shown.
                override fun onError(code: Int, msg: String?) {
                    if (mContext is BaseActivity<*>) {
                        mContext.dismissLoading()
                    }
                    if (msg != null) {
                        mContext.toast(msg)
                    }
                }

                override fun onRewardVideoCached() {
                }

                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                    // Playback starts here, once cached; mContext must be an Activity, or the cast
                    // throws.
                    ad?.showRewardVideoAd(mContext as Activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test")
                }
            })
    }

    /**
     * Releases the mediation resources of the current ad, then drops the reference so a later load
     * starts clean.
     */
    private fun destroy() {
        mttRewardVideoAd?.get()?.mediationManager?.destroy()
        mttRewardVideoAd?.clear()
        mttRewardVideoAd = null
    }
}
