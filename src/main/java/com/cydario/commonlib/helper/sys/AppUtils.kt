/*
 * Stateless helpers that read the app's own manifest meta-data and package info, query system
 * services, and launch settings screens, browsers and navigation apps through intents. Methods
 * that take no Context rely on the shared BaseApp.appContext, mostly through !!, so it must be set
 * before they run. The version helpers build on each other: isNewVersion reads the installed name
 * through getVersionName and ranks it with compareVersion. The two signature helpers hash only the
 * first certificate the package manager reports and return an empty string when that fails.
 */
package com.cydario.commonlib.helper.sys

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.media.AudioManager
import android.media.MediaDrm
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Debug
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.RequiresApi
import com.cydario.baselib.BaseApp
import com.cydario.baselib.other.connectivityManager
import com.cydario.commonlib.helper.ext.getLocDeviceId
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import java.net.URISyntaxException
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.c_2

object AppUtils {


    /** 读取 Widevine DRM 的设备唯一ID */
    @RequiresApi(Build.VERSION_CODES.P)
    fun getD(){
        val widevineUuid = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")
        val mediaDrm = MediaDrm(widevineUuid)
        val deviceUniqueId = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
    }

    /** 是否显示排行 */
    fun isShowRank(): Boolean {
        // Any failure, including an app with no meta-data bundle, leaves the default "1", so the
        // result is true. Only a value whose text is exactly "1" counts: meta-data 1 gives "1" and
        // true, while 0 or a boolean true give "0" or "true" and false.
        var channel = "1"
        try {
            val appInfo = BaseApp.appContext!!.packageManager
                    .getApplicationInfo(BaseApp.appContext!!.packageName, PackageManager.GET_META_DATA)
            val data = appInfo.metaData
            val any = data.get("IS_RANKING")
            channel = any?.toString() ?: "1"
        } catch (e: Exception) {
        }
        return channel == "1"
    }

    /**
     * Reads IS_TRENDS with the same defaulting as isShowRank, so a missing key or missing bundle
     * also yields true.
     */
    fun isShowTrends(): Boolean {
        var channel = "1"
        try {
            val appInfo = BaseApp.appContext!!.packageManager
                    .getApplicationInfo(BaseApp.appContext!!.packageName, PackageManager.GET_META_DATA)
            val data = appInfo.metaData
            val any = data.get("IS_TRENDS")
            channel = any?.toString() ?: "1"
        } catch (e: Exception) {
        }
        return channel == "1"
    }

    /** 渠道为 other 时隐藏自启动 */
    fun isHideAutoStart(): Boolean {
        return getFromChannel() == "other"
    }

    /**
     * Falls back to "app" when the key is absent or the meta-data cannot be read; isHideAutoStart
     * depends on this exact text matching "other".
     */
    fun getFromChannel(): String {
        var channel = "app"
        try {
            val appInfo = BaseApp.appContext!!.packageManager
                    .getApplicationInfo(BaseApp.appContext!!.packageName, PackageManager.GET_META_DATA)
            val data = appInfo.metaData
            val any = data.get("HAIOU_CHANNEL_NAME")
            channel = any?.toString() ?: "app"
        } catch (e: Exception) {

        }
        return channel
    }

    /**
     * 检测是否连接Debugger（调试器）
     */
    fun isDebuggerConnected(): Boolean {
        return Debug.isDebuggerConnected()
    }


    /**
     * 检测启用了VPN
     */
    @SuppressLint("MissingPermission")
    fun isVPN(context: Context): Boolean {
        val connectivityManager = context.connectivityManager
        var proxy: NetworkInfo? = null
        // Only the VPN network type is inspected, and the result is true only when that network
        // info exists and reports connected; a null ConnectivityManager gives false.
        proxy = connectivityManager?.getNetworkInfo(ConnectivityManager.TYPE_VPN)
        return proxy != null && proxy.isConnected
    }

    /** 打开GPS设置界面 */
    fun openGPS(context: Context) {
        if (!isOPen(context)) {
            val gpsIntent = Intent()
            gpsIntent.setClassName("com.android.settings",
                    "com.android.settings.widget.SettingsAppWidgetProvider")
            gpsIntent.addCategory("android.intent.category.ALTERNATIVE")
            gpsIntent.data = Uri.parse("custom:3")
            try {

                // Runs only when isOPen finds both location providers off; the intent goes out as
                // an immutable broadcast, and a cancelled PendingIntent is just printed.
                PendingIntent.getBroadcast(context, 0, gpsIntent, PendingIntent.FLAG_IMMUTABLE).send()
            } catch (e: PendingIntent.CanceledException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 判断定位是否开启
     *
     * @param context 上下文
     */
    fun isOPen(context: Context): Boolean {
        val locationManage = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 通过GPS卫星定位
        val gps = locationManage.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // 通过WLAN或移动网络确定的位置
        val network = locationManage.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // True if either the satellite provider or the network provider is enabled, so a device
        // with only network location on counts as open.
        return gps || network
    }


    /** 打开悬浮窗权限设置界面 */
    fun openSetOverlay(context: Context) {
        try {
            context.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.packageName)))
        } catch (e: Exception) {
            // Any failure to start the overlay settings screen, such as no matching activity,
            // falls back to a toast asking the user to set it by hand.
            toast("需手动设置")
        }
    }

    /**
     * 打开应用详情设置界面
     *
     * @param context 上下文
     */
    fun openSetPermission(context: Context) {
        val intent = Intent()
        // 获取app 设置详情界面
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", context.packageName, null)

        // No exception handling here, so if no activity resolves the details intent, the exception
        // reaches the caller.
        context.startActivity(intent)
    }

    /** 是否开启通知 */
    fun isNoticeSetPermission(context: Context): Boolean {
        // When the notification service cannot be obtained as a NotificationManager, notifications
        // are reported as enabled.
        return (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.areNotificationsEnabled() ?: true
    }

    /** 禁用指定 component */
    fun disableComponent(componentName: ComponentName) {
        BaseApp.appContext?.packageManager?.run {
            // DONT_KILL_APP asks the system not to kill the app process on this change; when
            // appContext is null, nothing happens.
            setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
        }
    }

    /** 开启指定 component */
    fun enableComponent(componentName: ComponentName) {
        BaseApp.appContext?.packageManager?.run {
            setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
        }
    }


    /** 打开系统通知设置界面 */
    fun openSystemNotice(context: Context) {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, "HAIOU_PUSH_CHANNEL_ID")
            context.startActivity(intent)
        } catch (e: Throwable) {
            // Failures are logged as warnings, except CancellationException, which is dropped
            // silently.
            if (e !is CancellationException) LogUtilBase.w(e)
        }
    }


    /**
     * 打开网页链接，无可用浏览器时使用内置网页
     */
    fun openWebLink(context: Context, url: String) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(if (url.startsWith("http://").or(url.startsWith("https://"))) url else "http://" + url)
            val resolveInfo = intent.resolveActivity(context.packageManager)
            if (resolveInfo == null) {
                val webIntent = Intent(context, BaseWebKitActivity::class.java)
                // The in-app web page receives the url exactly as passed, without the prepended
                // scheme.
                webIntent.putExtra("url", url)
                context.startActivity(webIntent)
            } else {
                // A chooser is always shown when a browser resolves, even if there is only one.
                context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 格式化存储字节大小
     *
     * @param size 字节大小
     * @return 格式化后的文本
     */
    private fun formatSize(size: Long): String {
        // Thresholds are checked from largest down; 1536 becomes "1.50 KB" and 1073741824 becomes
        // "1.00 GB". String.format uses the default locale, so the decimal mark follows it.
        return when {
            size >= 1024 * 1024 * 1024 -> String.format("%.2f GB", size.toDouble() / (1024 * 1024 * 1024))
            size >= 1024 * 1024 -> String.format("%.2f MB", size.toDouble() / (1024 * 1024))
            size >= 1024 -> String.format("%.2f KB", size.toDouble() / 1024)
            else -> size.toString() + " B"
        }
    }


    /**
     * 获取Sdcard可用存储空间
     *
     * @return Pair（第一项为总大小，第二项为可用大小）
     */
    fun getSDCardSize(): Pair<String, String> {
        val sdcardPath = Environment.getExternalStorageDirectory().path
        val stat = StatFs(sdcardPath)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        val availableBlocks = stat.availableBlocksLong
        // Byte totals are block count times block size, computed in Long before formatting.
        val total = formatSize(totalBlocks * blockSize)
        val available = formatSize(availableBlocks * blockSize)
        return Pair(total, available)
    }

    /** 获取当前铃声模式 */
    fun getRingerMode(): Int {
        val audioManager = BaseApp.appContext!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Returns one of the AudioManager RINGER_MODE constants.
        return audioManager.ringerMode
    }


    /** 获取应用程序版本号 */
    fun getVersionCode(context: Context): Int {
        try {
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            return pi.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
        }
        // Reached only when the package lookup throws NameNotFoundException, giving 0.
        return 0
    }



    /**
     * 比较两个版本号的大小,前者大则返回一个正数,后者大返回一个负数,相等则返回0
     *
     * @param version1 版本1
     * @param version2 版本2
     */
    fun compareVersion(version1: String, version2: String): Int {
        if (version1 == version2) {
            return 0
        }
        // Each dot-separated part must parse as an Int; a part such as "1-beta" makes toInt throw
        // NumberFormatException, which isNewVersion catches.
        val versionArr1 = version1.split("\\.".toRegex())
        val versionArr2 = version2.split("\\.".toRegex())
        val idx = 0
        val minLength = Math.min(versionArr1.size, versionArr2.size)

        // The first parts are compared before the loop, so an empty version string or a
        // non-numeric first part fails here.
        var diff = versionArr1[idx].toInt() - versionArr2[idx].toInt()
        var i = idx
        // Advances past equal parts until a difference appears or the shorter list ends. For "1.2"
        // against "1.2.1", parts 0 and 1 are equal, the loop stops at i = 2, and the extra "1" in
        // the second version returns -1.
        while (diff == 0 && i < minLength) {
            i++
            if (i < minLength) diff = versionArr1[i].toInt() - versionArr2[i].toInt()
        }
        if (diff == 0) {//没有每一位都大的,就认为更长的版本号更大
            for (j in i until versionArr1.size) {
                if (versionArr1[j].toInt() > 0) {
                    return 1
                }
            }
            for (j in i until versionArr2.size) {
                if (versionArr2[j].toInt() > 0) {
                    return -1
                }
            }
            return 0
        }
        // Only the sign of the first difference matters, so "1.10" against "1.9" gives 10 - 9 and
        // returns 1.
        return if (diff > 0) 1 else -1
    }

    /**
     * 判断当前服务器版本和当前版本
     *
     * @param context
     * @param serverVersion      版本号 "1.0.0"
     * @return true:有新版本;false:非新版本
     */
    fun isNewVersion(context: Context, serverVersion: String): Boolean {
        // An empty local name makes compareVersion throw; the fallback then compares "" with the
        // server digits and reports a new version for any non-empty serverVersion.
        val localVersion = getVersionName(context)
        try {
            var verArr = localVersion.split(".")
            var lv = ""
            // A three-part version gets a trailing "0" after the dots are removed. "1.2.3" becomes
            // "1230".
            lv = if (verArr.size == 3) {
                localVersion.replace("\\.".toRegex(), "") + "0"
            } else {
                localVersion.replace("\\.".toRegex(), "")
            }
            verArr = serverVersion.split(".")
            var sv = ""
            sv = if (verArr.size == 3) {
                serverVersion.replace("\\.".toRegex(), "") + "0"
            } else {
                serverVersion.replace("\\.".toRegex(), "")
            }
            // True only when the local version is numerically lower than the server version.
            return compareVersion(localVersion, serverVersion) < 0

        } catch (e: Exception) {
            // If the comparison throws, it is retried as a string comparison without padding. Any
            // second failure reports no new version.
            try {
                val lv = getVersionName(context).replace("\\.".toRegex(), "")
                val sv = serverVersion.replace("\\.".toRegex(), "")
                // True only when the local digits sort lexically before the server digits; "19"
                // against "110" gives false because the text is compared character by character.
                return lv.compareTo(sv) >= 0 == false
            } catch (e: Exception) {
                return false
            }

        }

    }

    /**
     * 获得版本名称
     *
     * @param context 上下文
     * @return 版本名称
     */
    fun getVersionName(context: Context): String {
        var versionName = ""

        try {
            // The version name defaults to an empty string when the package lookup throws
            // NameNotFoundException.
            versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return versionName
    }

    /**
     * 获取包信息
     * @param context 上下文
     */
    fun getPackageInfo(context: Context): PackageInfo? {
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }

        // Null only when the lookup throws NameNotFoundException.
        return packageInfo
    }



    /**
     * 获取 meta-data 值
     * @param key meta-data 的 name
     */
    fun getMeteData(context: Context, key: String): String {
        try {
            val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val data = appInfo.metaData
            // Bundle.getString returns the default for a missing key or a non-string value, so
            // integer meta-data yields "". Only NameNotFoundException is caught, so a missing
            // meta-data bundle throws NullPointerException to the caller.
            return data.getString(key, "")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return ""
    }

    /** 获取签名 SHA1 */
    fun getSHA1(): String? {
        try {
            val info = BaseApp.appContext!!.packageManager.getPackageInfo(BaseApp.appContext!!.packageName, PackageManager.GET_SIGNATURES)
            // Only the first entry of the signatures array is hashed.
            val cert = info.signatures[0].toByteArray()
            val md = MessageDigest.getInstance("SHA1")
            val publicKey = md.digest(cert)
            val temp = StringBuffer()
            for (ch in publicKey) {
                // Masking with 0xFF turns the signed byte into 0..255, and a single hex digit is
                // padded, so byte 10 becomes "0A" before the final lowercasing to "0a"; the result
                // is always 40 characters.
                val i = ch.toInt() and 0xFF
                var s = Integer.toHexString(i).uppercase(Locale.US)
                if (s.length == 1) {
                    temp.append("0")
                }
                temp.append(s)
            }
            var result = temp.toString()
            return result.lowercase()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }



    /**
     * 获取可用内存RAM
     */
    fun getAvailableMemory(context: Context): Long {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()

        activityManager.getMemoryInfo(memoryInfo)

        // availMem is in bytes.
        return memoryInfo.availMem
    }



    /** 返回当前内存是否处于低内存中状态 */
    fun isLowMemory(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()

        activityManager.getMemoryInfo(memoryInfo)

        // Reports the system's lowMemory flag from the same MemoryInfo snapshot.
        return memoryInfo.lowMemory
    }

    /** 获取当前手机系统版本号 */
    fun getAndroidVersion(): String {
        // SDK levels not listed, including anything below O, give the plain "Android".
        return when (Build.VERSION.SDK_INT) {
            Build.VERSION_CODES.O -> "Android 8.0"
            Build.VERSION_CODES.O_MR1 -> "Android 8.1"
            Build.VERSION_CODES.P -> "Android 9"
            Build.VERSION_CODES.Q -> "Android 10"
            Build.VERSION_CODES.R -> "Android 11"
            Build.VERSION_CODES.S -> "Android 12"
            Build.VERSION_CODES.S_V2 -> "Android 12L"
            Build.VERSION_CODES.TIRAMISU -> "Android 13"
            Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> "Android 14"
            Build.VERSION_CODES.VANILLA_ICE_CREAM -> "Android 15"
            36 -> "Android 16"
            else -> "Android"
        }
    }

    /** 获取唯一ID */
    fun getUniqueId(context: Context): String {
        // Delegates entirely to the getLocDeviceId extension.
        return context.getLocDeviceId()
    }

    /**
     * 检测设备是否属于低端机
     *
     * @return `true` for Low, `false` for High
     */
    fun isLowEndDevice(): Boolean {
        // When c_2.isEmulator is true the device is never treated as low-end, whatever its hardware.
        if(c_2.isEmulator) return false
        // Any one weak resource makes the device low-end. With 8 cores, a memoryClass of 256 and 1
        // GB free, all three checks are false and the result is false; with 4 cores it is true
        // regardless of the rest.
        val cpuCount = Runtime.getRuntime().availableProcessors()
        val isCpuWeak = cpuCount <= 4
        val activityManager = BaseApp.appContext!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryClass = activityManager.memoryClass
        val isRamWeak = memoryClass <= 128
        // 应用目录剩余空间不足 512MB 视为存储不足
        val isStorageWeak = !(BaseApp.appContext!!.filesDir.exists() && BaseApp.appContext!!.filesDir.freeSpace >= 512 * 1024 * 1024)
        // 512 * 1024 * 1024 is 536870912, which fits in Int; a missing files directory also counts
        // as weak storage.
        return isCpuWeak || isRamWeak || isStorageWeak
    }


    fun hideInputMethod(activity: Activity?) {
        if (activity != null) {
            // Nothing happens if the activity is null or no view currently has focus.
            val view = activity.currentFocus
            if (view != null) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }
    fun hideInputMethod2(context: Context, view: EditText) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        // Focus is cleared after hiding so the field does not keep the cursor.
        view.clearFocus()
    }

    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // Bounds are exclusive, and a touch on the exact edge counts as outside. For an
            // EditText at (100, 200) sized 300 x 80, a touch at (50, 250) returns true and one at
            // (150, 250) returns false. A non-EditText view always gives false.
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        // 如果焦点不是EditText则忽略
        return false
    }


    fun isAvilible(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        val packageInfo: PackageInfo?
        try {
            // Any exception from the lookup, not just a missing package, is treated as not
            // installed.
            packageInfo = packageManager.getPackageInfo(packageName, 0)
        } catch (e: Exception) {
            return false
        }

        return packageInfo != null

    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    // 通过高德地图开始导航
    fun toGaoDeMap(context: Context, mLatitude: Double, mLongitude: Double, mAreaName: String): Boolean {
        return if (isAvilible(context, "com.autonavi.minimap")) {
            try {
                val test = Intent.getIntent("androidamap://navi?sourceApplication=新疆和田&poiname=" + mAreaName + "&lat=" + mLatitude
                        + "&lon=" + mLongitude + "&dev=0")
                context.startActivity(test)

            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }

            // Returns true whenever the package is installed, even if building the intent threw
            // URISyntaxException; an exception thrown by startActivity is not caught.
            true
        } else {
            false
        }
    }

    // 通过百度地图开始导航
    fun toBaiduMap(context: Context, mLatitude: Double, mLongitude: Double, mAreaName: String): Boolean {
        if (isAvilible(context, "com.baidu.BaiduMap")) {

            try {
                val intent = Intent()
                intent.data = Uri.parse("baidumap://map/navi?src=" + "andr.baidu.openAPIdemo" + "&coord_type=gcj02" + "&location=" + mLatitude + "," + mLongitude)
                context.startActivity(intent)
            } catch (e: Exception) {
            }

            // Every exception from starting navigation is swallowed, so true means only that the
            // package is installed.
            return true
        } else {
            return false
        }

    }

    fun toGoogleMap(context: Context, mLatitude: Double, mLongitude: Double): Boolean {
        return if (isAvilible(context, "com.google.android.apps.maps")) {
            val uri = Uri.parse("google.navigation:q=" + mLatitude + "," + mLongitude)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Pinning the package keeps the intent from resolving to any other app; startActivity
            // is not wrapped in a try.
            intent.setPackage("com.google.android.apps.maps")
            context.startActivity(intent)
            true
        } else {
            false
        }
    }


    fun showSoftInput(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested first so the input method has a view to attach to.
        view.requestFocus()
        imm.showSoftInput(view, 0)
    }

    fun toggleSoftInput(view: View) {
        val imm = (view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        // Toggles the keyboard for the whole window; the view only supplies the context.
        imm.toggleSoftInput(0, 0)
    }


    fun generateSecureString(length: Int): String {
        val characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray()
        val result = StringBuilder(length)
        val random = SecureRandom()  // 使用 SecureRandom
        for (i in 0 until length) {
            // Each character is drawn uniformly from the 62-character alphabet; length 0 yields
            // "", and a negative length makes the StringBuilder constructor throw.
            result.append(characters[random.nextInt(characters.size)])
        }
        return result.toString()
    }

    /**
     * Returns an empty string if the context, package info or first signature cannot be read.
     */
    fun getSignMd5Str(): String? {
        try {
            val info = BaseApp.appContext!!.packageManager.getPackageInfo(BaseApp.appContext!!.packageName, PackageManager.GET_SIGNATURES)
            val sign = info.signatures[0].toByteArray()
            return encryptionMD5(sign)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }


    private fun encryptionMD5(byteStr: ByteArray): String {
        // 返回32位的MD5摘要
        val buffer = StringBuffer()

        try {
            /**
             * 获取摘要器 MessageDigest
             */
            val messageDigest = MessageDigest.getInstance("MD5")
            /**
             * 通过摘要器对字符串的二进制字节数组进行hash计算
             */
            messageDigest.reset()

            messageDigest.update(byteStr)

            val byteArray = messageDigest.digest()

            // Integer.toHexString gives lowercase digits; single-digit bytes are zero-padded, so
            // the 16-byte digest always becomes 32 hex characters. On failure, the buffer holds
            // whatever was appended before the exception.
            for (i in byteArray.indices) {
                if (Integer.toHexString(0xFF and byteArray[i].toInt()).length == 1) {
                    buffer.append("0").append(Integer.toHexString(0xFF and byteArray[i].toInt()))
                } else {
                    buffer.append(Integer.toHexString(0xFF and byteArray[i].toInt()))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return buffer.toString()
    }

    fun openSystemAlbum(context: Activity, code: Int, type: String = "*/*") {
        val intent = Intent("android.intent.action.GET_CONTENT")
        intent.type = type
        // The picked content comes back through the activity's onActivityResult with this request
        // code; the default type accepts any MIME type.
        context.startActivityForResult(intent, code)
    }


    /**
     * 获取CPU池线程数
     */
    fun getCodePoolSize(): Int {
        // Never returns fewer than 4, so 2 cores give 4 and 8 cores give 8.
        return Runtime.getRuntime().availableProcessors().coerceAtLeast(4)
    }

    /**
     * 调系统默认浏览器打开
     */
    fun callDefaultBrowser(context: Context, url: String) {
        val uri = Uri.parse(url)
        // The url is parsed as given, with no scheme added, no chooser and no exception handling.
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

}
