package com.cydario.commonlib.constant

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.R
import com.talbefen.nativecore.SecretBridge
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * App-wide constants and the shared WeChat API handle.
 */
object AppConfig {
    /** The app's name, as its resources give it. */
    val APP_NAME: String
        get() = BaseApp.appContext.getString(R.string.app_name)

    /** Accounts shown with the official badge: the customer-service account. */
    val OFFICIAL_NOS = listOf("102")

    /** Group numbers shown with the official badge (none known). */
    val OFFICIAL_TEAMS = emptyList<String>()

    /** How the image loader caches what it fetches. */
    val diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC

    /** When the last picture message was sent. */
    var sendTime = 0L

    /** WeChat API, registered with the app's WeChat id on first use. */
    val wxApi: IWXAPI by lazy {
        val appId = SecretBridge.getWxAppId()
        WXAPIFactory.createWXAPI(BaseApp.appContext, appId, true).apply { registerApp(appId) }
    }
}
