/*
 * Wraps an MMKV key-value store. The companion keeps one shared Prefs, hands it out through
 * with(), and swaps it for a new instance whenever a different store id is asked for. Each
 * instance reads and writes through its mmkv handle with null-safe calls, so without a handle
 * every write is skipped and every read falls back. Reads without a caller default return the
 * fixed fallbacks below, so a stored -1, false or empty string looks the same as a missing key
 * unless contains() is checked.
 */
package com.cydario.commonlib.helper.sys

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * 替代SharedPreferences
 * 腾讯开源：MMKV
 *
 */
class Prefs {
    private constructor() {
        mmkv = MMKV.defaultMMKV()
    }

    private constructor(preferencesName: String) {
        mmkv = MMKV.mmkvWithID(preferencesName)
    }

    /**
     * Kotlin runs this null initializer before either secondary constructor body, so the handle
     * assigned there is kept.
     */
    private var mmkv: MMKV? = null

    companion object {
        /**
         * 默认值
         */
        private const val DEFAULT_BOOLEAN_VALUE = false
        private const val DEFAULT_FLOAT_VALUE = -1f
        private const val DEFAULT_DOUBLE_VALUE = -1.0
        private const val DEFAULT_LONG_VALUE = -1L
        private const val DEFAULT_INT_VALUE = -1
        private const val DEFAULT_STRING_VALUE = ""


        /**
         * Built from MMKV's default store the first time the companion is used, so MMKV must be
         * initialized before Prefs.with is first called.
         */
        private var mPrefs = Prefs()

        fun with(): Prefs {
            // Uses the default store's mmapID as the name, so the default store goes through the
            // same id comparison as named stores.
            val mmapID = MMKV.defaultMMKV().mmapID()
            return with(mmapID)
        }

        /**
         * 批量操作，举例： Prefs.with("info").writeInt("age",20);
         */
        @Synchronized
        fun with(preferencesName: String): Prefs {
            try {
                if (mPrefs == null) {
                    mPrefs = Prefs(preferencesName)
                }

                if (mPrefs.mmkv == null) {
                    mPrefs.init(preferencesName)
                }
                // A new Prefs is built only when the id differs. For example, calling with("info")
                // twice returns the same object, while with("user") after it replaces the shared
                // instance. References already handed out keep their own handle.
                if (preferencesName != mPrefs.mmkv?.mmapID()) {
                    synchronized(Prefs::class.java) {
                        if (preferencesName != mPrefs.mmkv?.mmapID()) {
                            mPrefs = Prefs(preferencesName)
                        }
                    }
                }

            } catch (e: Exception) {
                // On any exception, the shared instance is rebuilt for the requested name.
                mPrefs = Prefs(preferencesName)
            }

            return mPrefs
        }
    }


    /**
     * 初始化
     */
    private fun init(preferencesName: String) {
        mmkv = MMKV.mmkvWithID(preferencesName)
    }


    /**
     * 清空所有数据
     */
    fun clear() {
        mmkv?.clear();
    }

    /**
     * 判断是否存在key
     */
    operator fun contains(key: String): Boolean {
        try {
            // A missing handle or any exception gives false.
            return mmkv?.contains(key) ?: false
        } catch (e: Exception) {

        }

        return false;
    }

    /**
     * 取出String
     */
    fun read(what: String): String {
        try {
            // getString is given the empty-string fallback for an absent key, and the same
            // fallback is returned when the handle is null or the call throws.
            return mmkv?.getString(what, DEFAULT_STRING_VALUE) ?: DEFAULT_STRING_VALUE;
        } catch (e: Exception) {

        }
        return DEFAULT_STRING_VALUE;
    }

    /**
     * 取出boolean
     */
    fun readBoolean(key: String): Boolean {

        // Key presence is checked first, so an absent key returns the fallback without decoding.
        return if (contains(key)) (mmkv?.decodeBool(key, DEFAULT_BOOLEAN_VALUE)
            ?: false) else DEFAULT_BOOLEAN_VALUE
    }

    /**
     * 取出Double
     */
    fun readDouble(key: String): Double {

        return if (contains(key)) (mmkv?.decodeDouble(key, DEFAULT_DOUBLE_VALUE)
            ?: DEFAULT_DOUBLE_VALUE) else DEFAULT_DOUBLE_VALUE
    }

    /**
     * 读取float
     */
    fun readFloat(key: String): Float {

        return if (contains(key)) (mmkv?.decodeFloat(key, DEFAULT_FLOAT_VALUE)
            ?: DEFAULT_FLOAT_VALUE) else DEFAULT_FLOAT_VALUE
    }

    /**
     * 读取int
     */
    fun readInt(key: String): Int {

        // There is no presence check here; decodeInt itself returns -1 for a missing key.
        return mmkv?.decodeInt(key, DEFAULT_INT_VALUE) ?: DEFAULT_INT_VALUE
    }

    /**
     * 读取long
     */
    fun readLong(key: String): Long {

        return if (contains(key)) (mmkv?.decodeLong(key, DEFAULT_LONG_VALUE)
            ?: DEFAULT_LONG_VALUE) else DEFAULT_LONG_VALUE
    }

    /**
     * 读取Parcelable
     */
    fun <T : Parcelable?> readParcelable(key: String, cls: Class<T>): T? {

        // The class lets MMKV rebuild the stored object; a missing key or handle gives null.
        return if (contains(key)) (mmkv?.decodeParcelable<T>(key, cls, null) ?: null) else null
    }


    /**
     * 移除key对应的value
     */
    fun remove(key: String) {
        // Removes only when the key exists; with no handle, nothing happens.
        if (mmkv?.contains(key) == true) {
            mmkv?.remove(key)
        }
    }

    /**
     * 任意写
     */
    fun write(key: String, value: Any?) {
        // Branch order decides the encoding. Types not listed, such as a Short 5, fall to the last
        // branch and are stored as the text "5", readable only through read().
        if (value is Int) {
            mmkv?.encode(key, value as Int)

        } else if (value is Boolean) {
            mmkv?.encode(key, value as Boolean)
        } else if (value is Float) {
            mmkv?.encode(key, value as Float)
        } else if (value is Double) {
            mmkv?.encode(key, value as Double)
        } else if (value is Long) {
            mmkv?.encode(key, value as Long)
        } else if (value is String) {
            mmkv?.encode(key, value as String)
        } else if (value is Parcelable) {
            mmkv?.encode(key, value as Parcelable)
        } else {
            // A null value passes a null String to encode.
            mmkv?.encode(key, value?.toString())
        }
    }

    /**
     * 写入boolean
     */
    fun writeBoolean(key: String, value: Boolean) {
        mmkv?.encode(key, value);
    }

    /**
     * 写入double
     */
    fun writeDouble(key: String, value: Double) {
        mmkv?.encode(key, value);
    }

    /**
     * 写入float
     */
    fun writeFloat(key: String, value: Float) {
        mmkv?.encode(key, value);
    }

    /**
     * 写入int
     */
    fun writeInt(key: String, value: Int) {
        mmkv?.encode(key, value);
    }

    /**
     * 写入long
     */
    fun writeLong(key: String, value: Long) {
        mmkv?.encode(key, value);
    }

    /**
     * 写入Parcelable
     */
    fun writeParcelable(key: String, value: Parcelable) {
        mmkv?.encode(key, value);
    }

    /**
     * 取出String
     */
    fun read(what: String, def: String): String {
        try {
            // The caller's def replaces the fixed fallback, also when the handle is null or
            // getString throws.
            return mmkv?.getString(what, def) ?: def
        } catch (e: Exception) {

        }
        return def;
    }

    /**
     * 取出int
     */
    fun readInt(key: String, defaultInt: Int): Int {


        // Like readInt above, this relies on decodeInt's default instead of contains().
        return mmkv?.decodeInt(key, defaultInt) ?: defaultInt;
    }

    /**
     * 取出boolean
     */
    fun readBoolean(key: String, defaultBoolean: Boolean): Boolean {

        return if (contains(key)) (mmkv?.decodeBool(key, defaultBoolean) ?: defaultBoolean) else defaultBoolean
    }

    /**
     * 取出Double
     */
    fun readDouble(key: String, defaultDouble: Double): Double {

        return if (contains(key)) (mmkv?.decodeDouble(key, defaultDouble) ?: defaultDouble) else defaultDouble
    }

    /**
     * 读取float
     */
    fun readFloat(key: String, defaultFloat: Float): Float {

        return if (contains(key)) (mmkv?.decodeFloat(key, defaultFloat) ?: defaultFloat) else defaultFloat
    }

    /**
     * 读取long
     */
    fun readLong(key: String, defaultLong: Long): Long {

        return if (contains(key)) (mmkv?.decodeLong(key, defaultLong) ?: defaultLong) else defaultLong
    }
}
