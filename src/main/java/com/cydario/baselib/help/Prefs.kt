/*
 * Wraps one MMKV key-value store behind typed read and write methods, each read falling back to a
 * fixed default or a caller-supplied one. Callers get an instance only through the companion's
 * with() methods. These keep a single shared Prefs and replace it whenever a different store ID is
 * asked for, so every caller afterwards works on that store. Reads of most types check contains()
 * first and return the fallback without decoding when the key is absent.
 */
package com.cydario.baselib.help

import android.os.Parcelable
import android.util.Log

import com.tencent.mmkv.MMKV

class Prefs private constructor() {
    /**
     * The primary initializer always opens the default store first; the secondary constructor then
     * overwrites this field with the named store.
     */
    private var mmkv: MMKV = MMKV.defaultMMKV()

    private constructor(preferencesName: String) : this() {
        mmkv = MMKV.mmkvWithID(preferencesName)
    }

    fun clear() {
        mmkv.clear()
    }

    fun contains(key: String): Boolean {
       return  mmkv.contains(key)
    }

    fun read(what: String): String {
        // The stored text is returned, or DEFAULT_STRING_VALUE when the key has none.
        return mmkv.getString(what, DEFAULT_STRING_VALUE)!!
    }

    fun readBoolean(key: String): Boolean {
        // Guarded by contains(), so a missing key yields the fallback directly, e.g.
        // readDouble("x") on an absent key returns -1.0.
        return if (contains(key)) mmkv.decodeBool(key, DEFAULT_BOOLEAN_VALUE) else DEFAULT_BOOLEAN_VALUE
    }

    fun readBoolean(key: String, defaultBoolean: Boolean): Boolean {
        return if (contains(key)) mmkv.decodeBool(key, defaultBoolean) else defaultBoolean
    }

    fun readDouble(key: String): Double {
        return if (contains(key)) mmkv.decodeDouble(key, DEFAULT_DOUBLE_VALUE) else DEFAULT_DOUBLE_VALUE
    }

    fun readDouble(key: String, defaultDouble: Double): Double {
        return if (contains(key)) mmkv.decodeDouble(key, defaultDouble) else defaultDouble
    }

    fun readFloat(key: String): Float {
        return if (contains(key)) mmkv.decodeFloat(key, DEFAULT_FLOAT_VALUE) else DEFAULT_FLOAT_VALUE
    }

    fun readFloat(key: String, defaultFloat: Float): Float {
        return if (contains(key)) mmkv.decodeFloat(key, defaultFloat) else defaultFloat
    }

    fun readInt(key: String): Int {
        // Unlike the other typed reads, there is no contains() check; the -1 fallback comes only
        // from decodeInt's default argument.
        return mmkv.decodeInt(key, DEFAULT_INT_VALUE)
    }

    fun readInt(key: String, defaultInt: Int): Int {
        return mmkv.decodeInt(key, defaultInt)
    }

    fun readLong(key: String): Long {
        return if (contains(key)) mmkv.decodeLong(key, DEFAULT_LONG_VALUE) else DEFAULT_LONG_VALUE
    }

    fun readLong(key: String, defaultLong: Long): Long {
        return if (contains(key)) mmkv.decodeLong(key, defaultLong) else defaultLong
    }

    fun <T : Parcelable> readParcelable(key: String, cls: Class<T>): T? {
        return if (contains(key)) mmkv.decodeParcelable(key, cls,null) else null
    }

    fun remove(key: String) {
        if (mmkv.contains(key)) {
            mmkv.remove(key)
        }
    }

    fun write(key: String, value: Any?) {
        // Dispatches on the runtime type to the matching encode overload; any other value,
        // including null, is stored as its toString() text or null.
        when(value) {
            is Int -> {
                mmkv.encode(key,value)
            }
            is Boolean -> {
                mmkv.encode(key,value)
            }
            is Float -> {
                mmkv.encode(key,value)
            }
            is Double -> {
                mmkv.encode(key,value)
            }
            is Long -> {
                mmkv.encode(key,value)
            }
            is String -> {
                mmkv.encode(key,value)
            }
            is Parcelable -> {
                mmkv.encode(key,value)
            }
            else -> {
                mmkv.encode(key,value?.toString())
            }
        }
    }

    fun writeBoolean(key: String, value: Boolean) {
        mmkv.encode(key,value)
    }

    fun writeDouble(key: String, value: Double) {
        mmkv.encode(key,value)
    }

    fun writeFloat(key: String, value: Float) {
        mmkv.encode(key,value)
    }

    fun writeInt(key: String, value: Int) {
        mmkv.encode(key,value)
    }

    fun writeLong(key: String, value: Long) {
        mmkv.encode(key,value)
    }

    fun writeParcelable(key: String, value: Parcelable) {
        // Logs at error level the Boolean that encode returns for the write.
        Log.e("TAG","缓存用户信息"+mmkv.encode(key,value))
    }
    companion object {
        /**
         * The one shared instance handed out by with(); it starts on the default store.
         */
        private var mPrefs = Prefs()
        private const val  DEFAULT_BOOLEAN_VALUE = false
        private const val  DEFAULT_DOUBLE_VALUE = -1.0
        private const val  DEFAULT_FLOAT_VALUE = -1.0f
        private const val  DEFAULT_INT_VALUE = -1
        private const val  DEFAULT_LONG_VALUE = -1L
        private const val  DEFAULT_STRING_VALUE = ""

        fun with(): Prefs {
            // Resolves the default store's ID so the call goes through the same swap check as a
            // named request.
            val mmapID = MMKV.defaultMMKV().mmapID()
            return with(mmapID)
        }

        @Synchronized
        fun with(preferencesName: String): Prefs {
            // Compares against the current instance's ID: the same name returns it unchanged,
            // while a different name builds a new Prefs. For example, alternating with("a") and
            // with("b") creates a fresh instance on every call.
            if (preferencesName != mPrefs.mmkv.mmapID()) {
                synchronized(Prefs::class.java) {
                    if (preferencesName != mPrefs.mmkv.mmapID()) {
                        mPrefs = Prefs(preferencesName)
                    }
                }
            }
            return mPrefs
        }
    }
}
