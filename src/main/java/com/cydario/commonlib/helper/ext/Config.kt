package com.cydario.commonlib.helper.ext

import com.cydario.commonlib.helper.sys.Prefs

import com.talbefen.nativecore.SecretBridge

import kotlin.LazyThreadSafetyMode

import org.json.JSONObject

/**
 * @describe 应用配置信息
 */
class Config private constructor() {
    /**
     * Read and decoded once, on first access. Config saved later by putUserConfig is not seen
     * until the process restarts.
     */
    val data: JSONObject by lazy {
        val config = Prefs.with("app_sp_name").read("user_config")
        // Throws if the stored value is missing or does not decode to a JSON object.
        JSONObject(SecretBridge.decryptConfigString(config, "YOUR_CONFIG_KEY".toByteArray()))
    }

    companion object {
        val instance: Config by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            Config()
        }
    }
}
