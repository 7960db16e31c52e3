/*
 * Resolves and caches device identifiers and per-app preferences, checking an in-memory value on
 * BaseApp first, then the "app_sp_name" preference store, and deriving from the platform only when
 * both give nothing usable. The Android ID feeds both the device ID and the device code, which are
 * MD5 hashes of it plus Build.ID or the package name, so those getters resolve getAndroidId first.
 * The put functions write the store, and only some of them also update BaseApp or ConfigOptions.
 */
package com.cydario.commonlib.helper.ext

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.velretia.socket.utils.MD5Base
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.BaseApp
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.sys.Prefs
import java.util.UUID

@SuppressLint("HardwareIds")
fun getAndroidId(): String{
    var androidId = BaseApp.androidId
    if (androidId.isEmptyBase()) {
        androidId = Prefs.with("app_sp_name").read("androidId")
        BaseApp.androidId = androidId
    }
    // A cached or stored ID that fails isValidAndroidId is also replaced, and putAndroidId then
    // saves the replacement to both memory and the store.
    if (androidId.isEmptyBase() || !isValidAndroidId(androidId)) {
        androidId = Settings.Secure.getString(
            BaseApp.appContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // A random UUID stays stable across launches only while the preference store keeps it.
        if (!isValidAndroidId(androidId)) {
            // 无效的 androidId 时生成一个全局唯一标识
            androidId = UUID.randomUUID().toString()
        }
        putAndroidId(androidId)
    }
    return androidId
}

/**
 * Example: MANUFACTURER "1234" falls back to BRAND, and if BRAND is also unusable, MODEL "Foo X1"
 * yields "Foo".
 */
fun getBrand(): String? {
    var brand: String? = Build.MANUFACTURER
    //兼容品牌为 5G 或 unknown 的情况
    if (!brand.isEmptyBase() && "5G" != brand && "unknown" != brand) {
        //纯数字的品牌改用 BRAND
        if (Regex("\\d+").matches(brand!!)) brand = Build.BRAND
    } else {
        brand = Build.BRAND
    }
    if (brand.isEmptyBase() || "5G" == brand || "unknown" == brand) {
        brand = Build.MODEL
        //取型号中第一个空格前的部分
        if (brand != null && brand.contains(" ")) {
            // dropLastWhile removes trailing empty pieces, and arrays[0] is the text before the
            // first space, which is empty if MODEL starts with a space.
            val arrays = brand.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            brand = arrays[0]
        }
    }
    return brand
}

@SuppressLint("HardwareIds")
fun Context.getLocDeviceId(): String {
    var deviceId = BaseApp.deviceId
    if (deviceId.isEmptyBase()) {
        deviceId = Prefs.with("app_sp_name").read("device_new_id")
        if (deviceId.isBlank()) {
            val androidId: String = getAndroidId()
            // This is computed only when neither memory nor the store holds an ID, so it changes
            // only if the stored value is cleared.
            deviceId = MD5Base.md5(androidId + Build.ID)
            putDeviceId(deviceId)
        }
        BaseApp.deviceId = deviceId
    }
    return deviceId
}

fun getLogoIndex(): Int {
    return Prefs.with("app_sp_name").readInt("logoIndex", 1)
}

fun getModel(): String{
    var deviceModelAndroid = BaseApp.model
    if (deviceModelAndroid.isEmptyBase()) {
        deviceModelAndroid = Prefs.with("app_sp_name").read("device_model_android_new2")
        if (deviceModelAndroid.isEmptyBase()) {
            deviceModelAndroid =
            ((getBrand() ?: "") + " " + Build.MODEL).replace("[\\u00A0\\u1680\\u2000-\\u200F\\u2028-\\u2029\\u202F\\u205F\\u3000\\u200B-\\u200D\\uFEFF\\u0085]".toRegex(),"")
            putModel(deviceModelAndroid)
        }
        BaseApp.model = deviceModelAndroid
    }
    return deviceModelAndroid
}

fun getOAID(): String{
    return Prefs.with("app_sp_name").read("oaid")
}

fun getPushId(): String {
    return Prefs.with("app_sp_name").read("pushId")
}

fun getSkinParent(): String {
    return Prefs.with("app_sp_name").read("skinParent" + ConfigOptions.loginId)
}

/**
 * hasDeviceCode also loads a stored code into BaseApp.deviceCode, which the first branch returns.
 * A newly computed code is written only to the store, and later calls pick it up through
 * hasDeviceCode.
 */
fun getDeviceCode(): String {
    return if (hasDeviceCode()) {
        BaseApp.deviceCode
    }else {
        if (BaseApp.deviceCode.isEmptyBase()) {
            // md5(androidId + 包名)
            val deviceCode =
                MD5Base.md5(getAndroidId() + BaseApp.appContext.packageName)

            Prefs.with("app_sp_name").write("deviceCode", deviceCode)
            deviceCode
        } else {
            BaseApp.deviceCode
        }
    }
}

/**
 * Has the side effect of copying a non-empty stored code into BaseApp.deviceCode.
 */
fun hasDeviceCode(): Boolean {
    val read : String = Prefs.with("app_sp_name").read("deviceCode")
    if (!read.isEmptyBase()) {
        BaseApp.deviceCode = read
        return true
    }
    return false
}

fun isRegisterDevice(): Boolean{
    return Prefs.with("app_sp_name").readBoolean("isRegisterDeviceCode", false)
}

fun isValidAndroidId(androidId: String?): Boolean {
    if (androidId.isNullOrEmpty()) {
        return false
    }
    if (androidId == "0000000000000000" || androidId == "00000000-0000-0000-0000-000000000000") {
        return false
    }
    return true
}

fun putAndroidId(value: String) {
    BaseApp.androidId = value
    Prefs.with("app_sp_name").write("androidId", value)
}

fun putDeviceId(value: String) {
    Prefs.with("app_sp_name").write("device_new_id", value)
}

fun putLogoIndex(value: Int) {
    Prefs.with("app_sp_name").writeInt("logoIndex", value)
}

fun putModel(value: String){
    Prefs.with("app_sp_name").write("device_model_android_new2", value)
}

/**
 * getOAID reads only the store, not ConfigOptions.oaid.
 */
fun putOAID(value: String){
    ConfigOptions.oaid = value
    Prefs.with("app_sp_name").write("oaid",value)
}


fun putPushId(value: String) {
    Prefs.with("app_sp_name").write("pushId", value)
}

fun putRegisterDevice(value: Boolean) {
    Prefs.with("app_sp_name").write("isRegisterDeviceCode", value)
}

/**
 * The key includes the loginId current at call time, so values are kept per login and must be read
 * back under the same loginId.
 */
fun putSkinParent(value: String) {
    Prefs.with("app_sp_name").write("skinParent" + ConfigOptions.loginId, value)
}
