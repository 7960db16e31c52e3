package com.cydario.commonlib.helper.ext

import com.cydario.commonlib.helper.sys.Prefs

import com.talbefen.nativecore.SecretBridge

import org.json.JSONObject

/**
 * @describe 应用配置信息
 */
class Config private constructor() {
    /**
     * Read and decoded once, on first access; putUserConfig drops this instance (clear()), so the
     * config it saves is the one read next.
     */
    val data: JSONObject by lazy {
        val config = Prefs.with("app_sp_name").read("user_config")
        // Throws if the stored value is missing or does not decode to a JSON object.
        JSONObject(SecretBridge.decryptConfigString(config, "YOUR_CONFIG_KEY".toByteArray()))
    }

    companion object {
        @Volatile
        private var current: Config? = null

        val instance: Config
            get() = current ?: synchronized(this) { current ?: Config().also { current = it } }

        /** Drops the config read so far: the next read takes what is stored then (each launch reads it afresh). */
        fun clear() {
            current = null
        }

        /** Reads the locally stored config ahead, when one is stored, so the launch steps find its values. */
        fun initLocConfig() {
            if (isUserConfig()) instance.data
        }
    }
}
