package com.cydario.commonlib.constant

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.downloadUrl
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

    /** Start of every link the app puts in its QR codes (QrExt.onQrActivityResult reads them). */
    private const val SHARE_URL = "https://www.app-share.example"

    /** A user's card QR: type 0, the user's id. */
    fun geUserQrUrl(id: String?): String = "$SHARE_URL?type=0&id=$id"

    /** A group's invitation QR: type 1, the group, who invites, and when it stops working (ms). */
    fun getTeamQrUrl(teamId: String?, userId: String?, expiresTime: Long): String =
        "$SHARE_URL?type=1&id=$teamId&userId=$userId&expiresTime=$expiresTime"

    /** A friend-assisted login QR: type 3, the user to let in and the login's code. */
    fun getVerifyQrUrl(userId: String, code: String): String = "$SHARE_URL?type=3&id=$userId&code=$code"

    /** The invitation to get the app: its download page from the global config. */
    fun geInviteUrl(): String = downloadUrl

    /**
     * Managers a group may have at a capacity-card level (members). No table of them is in the
     * app; one manager per 100 members is assumed, at least one.
     */
    fun getGroupManagerCount(level: Int): Int = (level / 100).coerceAtLeast(1)

    /** Super managers at a capacity-card level: one per 500 members is assumed, at least one. */
    fun getGroupSuperManagerCount(level: Int): Int = (level / 500).coerceAtLeast(1)

    /** Token of the (legacy Agora) call attachment: none, the engine runs without one. */
    const val AGORA_TOKEN = ""

    /** Channel of the (legacy Agora) call attachment before a call names its own. */
    const val CHANNEL_NAME = "haiou"
}
