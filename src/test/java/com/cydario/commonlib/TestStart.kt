package com.cydario.commonlib

import android.provider.Settings
import com.cydario.commonlib.helper.ext.putHost
import com.cydario.commonlib.helper.ext.putHostType
import com.cydario.commonlib.helper.ext.putUserConfig
import com.talbefen.nativecore.SecretBridge
import com.tencent.mmkv.MMKV
import org.robolectric.RuntimeEnvironment

/**
 * What the app's start leaves behind for these tests: MMKV up, a device id, the global config an
 * earlier start stored (read once per process, so every test class stores the same one), and the
 * debug host pointing at the stand-in server when one runs.
 */
object TestStart {
    const val CONFIG =
        """{"androidVersion":"9.9.9","androidUpdate":1,"updateContentAndroid":"修复问题","callDuration":600}"""

    fun appStarted(serverUrl: String? = null) {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4e60")
        putUserConfig(SecretBridge.encryptConfigBase64(CONFIG, "YOUR_CONFIG_KEY".toByteArray()))
        if (serverUrl != null) {
            putHostType(1)
            putHost(serverUrl)
        }
    }
}
