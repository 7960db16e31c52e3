package sdkstate

import android.content.Context

/**
 * Whether the crash reporter has been started (ThirdPartySdk), and with which context.
 */
object SdkState {
    @JvmField
    var appContext: Context? = null

    @JvmField
    var bugly: Boolean = false
}
