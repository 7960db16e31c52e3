/*
 * Sets up the app's third-party services and sorts the device into emulator, cloud phone, unknown
 * or real device. initSdk runs the main setup and hands ShareTaskRunnable a background task on a
 * single-thread executor; runInitAsync groups push setup, device detection and emoji loading.
 * initDeviceDetect gathers two separate lists of findings, one for emulators and one for cloud
 * phones, then turns them into one DeviceType. It stores that type in MMKV so later launches skip
 * the probes, and setDeviceType publishes the result either way. destroy shuts the executor down
 * and drops it, so a later initSdk starts a fresh one.
 */
package com.cydario.haiou

import android.content.Context
import android.os.Build
import android.os.StrictMode
import androidx.appcompat.app.AppCompatDelegate
import deviceprobe.DeviceProbes
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.ServiceSettings
import com.bun.miitmdid.core.IIdentifierListener
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.supplier.IdSupplier
import com.velretia.socket.log.loge
import com.velretia.socket.log.logv
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talbefen.nativecore.DeviceEnvDetector.DeviceType
import com.snail.antifake.jni.EmulatorDetectUtil
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.cydario.baselib.BaseApp
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.config.AifbdModuleLifecycleConfig
import com.cydario.commonlib.config.EmojiManager
import com.cydario.commonlib.helper.ext.getAndroidMapKey
import com.cydario.commonlib.helper.ext.getOAID
import com.cydario.commonlib.helper.ext.putOAID
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.push.initPush
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import sdkstate.SdkState
import kotlin.jvm.internal.c_2
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ThirdPartySdk {
    private var mExecutors: ExecutorService? = null

    companion object {
        @JvmStatic
        fun runInitAsync(context: Context, sdk: ThirdPartySdk) {
            // Push setup runs first, then device detection, then emoji setup, each on the calling
            // thread, so a slow probe in detection delays EmojiManager.init.
            context.initPush()
            sdk.initDeviceDetect(context)
            EmojiManager.init()
        }
    }

    /**
     * Each call makes a new executor and overwrites mExecutors, and destroy only shuts down the
     * latest one. ShareTaskRunnable gets this instance, the context and the argument 1.
     */
    private fun initAsync(context: Context) {
        mExecutors = Executors.newSingleThreadExecutor()
        mExecutors?.execute(ShareTaskRunnable(context, this, 1))
    }

    private fun initDeviceDetect(context: Context) {
        // The "device_env" store keeps a single key, "device_type", which holds a DeviceType name.
        // An empty string counts as not yet detected.
        val mmkv = MMKV.mmkvWithID("device_env")
        val cached = mmkv.decodeString("device_type", "")
        if (!cached.isNullOrEmpty()) {
            // Returning here skips every probe below, so the first stored result lasts until the
            // MMKV data is cleared.
            setDeviceType(context, cached)
            return
        }

        val ctx = context.applicationContext
        val emuDimensions = mutableListOf<String>()
        val realDimensions = mutableListOf<String>()

        // ===== 模拟器特征（与真机互斥） =====

        // 1. 硬件指纹特征（只检测build属性）
        try {
            val fp = (Build.FINGERPRINT ?: "").lowercase()
            val emuFps = DeviceProbes.FINGERPRINT_MARKERS
            // Each Build property adds at most one entry because of the break, so the checks on
            // FINGERPRINT, MODEL, HARDWARE, PRODUCT and BRAND together add at most five entries.
            for (e in emuFps) { if (fp.contains(e)) { emuDimensions.add("Build.FINGERPRINT=" + Build.FINGERPRINT); break } }
            val mod = (Build.MODEL ?: "").lowercase()
            val emuModels = DeviceProbes.MODEL_MARKERS
            for (e in emuModels) { if (mod.contains(e)) { emuDimensions.add("Build.MODEL=" + Build.MODEL); break } }
            val hw = (Build.HARDWARE ?: "").lowercase()
            val emuHws = DeviceProbes.HARDWARE_MARKERS
            for (e in emuHws) { if (hw.contains(e)) { emuDimensions.add("Build.HARDWARE=" + Build.HARDWARE); break } }
            val prod = (Build.PRODUCT ?: "").lowercase()
            if (prod.contains("sdk_") || prod.contains("vbox") || prod.contains("nox")) emuDimensions.add("Build.PRODUCT=" + Build.PRODUCT)
            val brand = (Build.BRAND ?: "").lowercase()
            if (brand == "generic" || brand == "unknown") emuDimensions.add("Build.BRAND=" + Build.BRAND)
        } catch (e: Exception) {}

        // 2. CPU架构检测
        try { val arch = System.getProperty("os.arch", ""); if (arch.contains("x86") || arch.contains("i686")) emuDimensions.add("CPU arch=" + arch + " (模拟器常见x86)") } catch (e: Exception) {}

        // 3. 特征文件检测
        val emuFiles = DeviceProbes.FILE_MARKERS
        // Only the first matching marker file is recorded, so this step adds at most one entry.
        for (f in emuFiles) { if (RouteNavigator.fileExists(f)) { emuDimensions.add("特征文件: " + f); break } }

        // 4. mounts挂载检测
        val mounts = DeviceProbes.readFile("/proc/mounts")
        // If /proc/mounts can't be read, readFile returns null and this step is skipped.
        if (mounts != null) { val emuMounts = DeviceProbes.MOUNT_MARKERS; for (m in emuMounts) { if (mounts.contains(m)) { emuDimensions.add("挂载特征: " + m); break } } }

        // 5. QEMU属性检测
        run {
            try {
                // A literal "null" output is treated like an empty one. Once the avd name is
                // found, return@run skips the broader getprop scan.
                val qemuAvd = DeviceProbes.runCommand("getprop ro.kernel.qemu.avd_name"); if (!qemuAvd.isNullOrEmpty() && "null" != qemuAvd) { emuDimensions.add("QEMU属性: ro.kernel.qemu.avd_name"); return@run }
                val out = DeviceProbes.runCommand("getprop")
                if (out != null) {
                    val lines = out.split("\n")
                    var qemuCount = 0
                    // Each property line that contains any of the four words counts once. For
                    // example, three lines mentioning goldfish add one entry and end the block, so
                    // ro.hardware is not queried.
                    for (l in lines) { val ll = l.lowercase(); if (ll.contains("qemu") || ll.contains("goldfish") || ll.contains("ranchu") || ll.contains("vbox")) qemuCount++; if (qemuCount >= 3) { emuDimensions.add("getprop 含多条QEMU/模拟器属性"); return@run } }
                    // Nox/VBox硬件特征
                    try {
                        // This check only runs when full getprop output exists and fewer than
                        // three matching lines were found.
                        val hwOut = DeviceProbes.runCommand("getprop ro.hardware")
                        if (hwOut != null) { val hwv = hwOut.trim().lowercase(); if (hwv.contains("vbox") || hwv.contains("nox") || hwv.contains("goldfish") || hwv.contains("ranchu")) emuDimensions.add("ro.hardware=" + hwv) }
                    } catch (e: Exception) {}
                }
            } catch (e: Exception) {}
        }

        // ===== 云手机特征（Rockchip等） =====

        // 6. CPU信息 — Rockchip属于云手机特征
        val cpuInfo = DeviceProbes.readFile("/proc/cpuinfo")
        // The label comes from the first line that contains "hardware". Lines before it set lm to
        // the first 60 characters of cpuinfo plus "...", and a later hardware line replaces that.
        if (cpuInfo != null) { val cl = cpuInfo.lowercase(); if (cl.contains("rk3588") || cl.contains("rk3399") || cl.contains("rockchip")) { val ln = cpuInfo.split("\n"); var lm = ""; for (l in ln) { if (l.lowercase().contains("hardware")) { lm = l.trim(); break }; if (lm == "") lm = cpuInfo.substring(0, Math.min(60, cpuInfo.length)) + "..." }; realDimensions.add("Rockchip方案: " + lm) } }

        // 7. 传感器数量 — 云手机传感器数量可能少于真机
        try { val sm = ctx.getSystemService(Context.SENSOR_SERVICE) as? android.hardware.SensorManager; if (sm != null) { val sl = sm.getSensorList(android.hardware.Sensor.TYPE_ALL); if (sl.size < 15) realDimensions.add("传感器数量偏少: " + sl.size); var aq = 0; for (s in sl) { if (s.vendor != null && s.vendor.contains("AOSP")) aq++ }; if (aq > 3) realDimensions.add("AOSP虚拟传感器: " + aq + "/" + sl.size) } } catch (e: Exception) {}

        // 8. 电池异常
        try { val bi = ctx.registerReceiver(null, android.content.IntentFilter(android.content.Intent.ACTION_BATTERY_CHANGED)); if (bi != null) { val temp = bi.getIntExtra(android.os.BatteryManager.EXTRA_TEMPERATURE, -1); val h = bi.getIntExtra(android.os.BatteryManager.EXTRA_HEALTH, android.os.BatteryManager.BATTERY_HEALTH_UNKNOWN); val volt = bi.getIntExtra(android.os.BatteryManager.EXTRA_VOLTAGE, -1); if (temp != -1) { val c = temp / 10f; if (c < 10f || c > 50f) realDimensions.add("电池温度异常: " + c + "°C") }; if (h == android.os.BatteryManager.BATTERY_HEALTH_UNKNOWN || h == android.os.BatteryManager.BATTERY_HEALTH_DEAD) realDimensions.add("电池健康未知/损坏"); if (volt == 0) realDimensions.add("电池电压=0") } } catch (e: Exception) {}

        // 9. Rockchip编码器
        try { val ci = android.media.MediaCodecList(android.media.MediaCodecList.ALL_CODECS).codecInfos; for (i in ci.indices) { val nm = ci[i].name; if (nm != null && nm.startsWith("OMX.") && nm.contains("rk")) { realDimensions.add("Rockchip OMX编码器: " + nm); break } } } catch (e: Exception) {}

        // ===== 互斥分类 =====
        // 只要 emuDimensions >= 2，就是模拟器
        // 否则 realDimensions >= 2，就是云手机
        // 否则有任一特征为 UNKNOWN，无任何特征为 REAL_DEVICE
        val result: Pair<DeviceType, List<String>>
        // Emulator findings are checked first. For example, 2 emulator and 3 cloud findings give
        // EMULATOR, while 1 of each gives UNKNOWN with both entries listed.
        if (emuDimensions.size >= 2) result = Pair(DeviceType.EMULATOR, emuDimensions)
        else if (realDimensions.size >= 2) result = Pair(DeviceType.CLOUD_PHONE, realDimensions)
        else { val all = mutableListOf<String>(); all.addAll(emuDimensions); all.addAll(realDimensions); result = if (!all.isEmpty()) Pair(DeviceType.UNKNOWN, all) else Pair(DeviceType.REAL_DEVICE, all) }
        // Only the type name is stored, and the findings list is thrown away. REAL_DEVICE and
        // UNKNOWN are cached too, so they also skip detection on the next launch.
        mmkv.encode("device_type", result.first.name)
        setDeviceType(context, result.first.name)
    }

    private fun initOAID(context: Context) {
        // The MSA SDK is only called when no OAID has been stored yet and the maker is not
        // Samsung.
        if (getOAID().isEmptyBase() && !Build.MANUFACTURER.equals("samsung", ignoreCase = true)) {
            try {
                // The result arrives through OnSupport, so putOAID may run after initOAID has
                // returned.
                MdidSdkHelper.InitSdk(context, true, object : IIdentifierListener {
                    override fun OnSupport(isSupport: Boolean, idSupplier: IdSupplier?) {
                        if (idSupplier == null) {
                            return
                        }
                        // The supplier is shut down only after the OAID has been stored. Any
                        // failure here is silently ignored.
                        try { val oaid = idSupplier.oaid; putOAID(oaid); logv("获取OAID:$oaid"); idSupplier.shutDown() } catch (e: Exception) {}
                    }
                })
            } catch (e: Exception) { loge("获取OAID失败"); e.printStackTrace() }
        }
    }

    private fun setDeviceType(context: Context, type: String) {
        // The type argument does not affect isEmulator, which comes from EmulatorDetectUtil.
        c_2.isEmulator = EmulatorDetectUtil.a()
        // This is true only for the exact name "CLOUD_PHONE". A cached "EMULATOR" or "UNKNOWN"
        // leaves it false.
        c_2.isCloudPhone = type == DeviceType.CLOUD_PHONE.name
    }

    /**
     * 释放资源
     */
    fun destroy() {
        try {
            // shutdown stops new tasks but lets an already-submitted ShareTaskRunnable finish.
            mExecutors?.shutdown()
            loge("Init destroy shutdown", "Init")
        } catch (e: Throwable) {
            // A CancellationException is dropped without logging, while any other throwable is
            // logged as a warning.
            if (e !is CancellationException) LogUtilBase.w(e)
        }
        // Clearing the field lets a later initSdk create a fresh executor.
        mExecutors = null
    }

    /**
     * 地图初始化
     */
    fun initMapSdk(context: Context) {
        try {
            // The AMap privacy flags are set before the API key and before any location client is
            // created. Any failure leaves the map SDK without a key and is not reported.
            ServiceSettings.updatePrivacyShow(context, true, true)
            ServiceSettings.updatePrivacyAgree(context, true)
            AMapLocationClient.setApiKey(getAndroidMapKey())
        } catch (e: Exception) {}
    }

    fun initSdk(context: Context) {
        // 初始化sdk
        try {
            // 开启严苛模式
            val build = StrictMode.VmPolicy.Builder()
            // The VM policy is applied here from an empty builder.
            StrictMode.setVmPolicy(build.build())
            // 调用在build()之后，对已设置的策略无效
            build.detectFileUriExposure()
            //（启动前）前固定黑夜或者白天
            AppCompatDelegate.setDefaultNightMode(
                BaseApp.app.getSharedPreferences(
                    "night_mode_state_sp",
                    Context.MODE_PRIVATE
                ).getInt(
                    "night_mode_state_sp", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                )
            )
            // The module pre-initialisation runs before the background task is queued, so that
            // task starts after it.
            AifbdModuleLifecycleConfig.getInstance().initModuleAhead(BaseApp.app)
            initAsync(context = context)
            // If anything earlier in the try throws, this event bus configuration is skipped, but
            // the finally block still runs.
            LiveEventBus.config().autoClear(true).lifecycleObserverAlwaysActive(true)
        } catch (e: Exception) {
            LogUtilBase.w(e)
        } finally {
            // The finally block sets up crash reporting, the OAID and logging even when the try
            // block failed.
            SdkState.appContext = context.applicationContext
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true)
            // The flag is set right after initCrashReport returns.
            SdkState.bugly = true
            // The OAID is only requested after crash reporting has been set up.
            initOAID(context = context)
            // 日志管理器
            Logger.addLogAdapter(
                object : AndroidLogAdapter() {
                    override fun isLoggable(priority: Int, tag: String?): Boolean {
                        // This is read on every log call, so a change to isDebuggable takes effect
                        // without adding a new adapter.
                        return BaseApp.isDebuggable
                    }
                })
        }
    }
}
