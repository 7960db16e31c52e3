package com.cydario.commonlib.helper.ext

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cydario.commonlib.helper.sys.Prefs
import com.velretia.socket.model.UserLogin
import com.velretia.socket.xmpp.db.model.User
import com.velretia.socket.xmpp.LoginManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * Values of the stored app configuration (sys/config) and local settings that the me screens
 * (about, download, web client, ranking, privacy, profile, settings, accounts) read, the same way
 * ConfigExt reads its own: a switch is on when its value is 1.
 */

private fun mineConfigString(key: String, def: String = ""): String =
    if (Config.instance.data.has(key)) Config.instance.data.getString(key) else def

/** 安卓最新版本（应用自己的渠道） */
val androidVersionSelf: String
    get() = mineConfigString("androidVersionSelf")

/** 官网备用地址 */
val officialWebsiteBackup: String
    get() = mineConfigString("officialWebsiteBackup")

/** iOS 下载地址 */
val iosDownloadUrl: String
    get() = mineConfigString("iosAppUrl")

/** 网页版地址 */
fun getWebUrl(): String = mineConfigString("webUrl")

/** 排行榜说明 */
fun getRankingTip(): String = mineConfigString("rankingTip")

/* 密信开关 (messagingSwitch) stands in HomeSwitchExt.kt */

/** 附近的人开关（隐私设置里的附近可见） */
val nearSwitch: Boolean
    get() = mineConfigString("nearSwitch") == "1"

/** 是否展示 IP 属地 */
val addressShow: Boolean
    get() = Config.instance.data.optInt("ipAddressShow", 0) == 1

/** 清除保存的应用配置（切换接口地址后重新获取） */
fun clearConfig() {
    Prefs.with("app_sp_name").remove("user_config")
}

/** 解锁密码开关（本机） */
fun getIsUnLockPwd(): Boolean = Prefs.with("user_sp_name").readBoolean("is_unlock_pwd")

fun putIsUnLockPwd(isUnLockPwd: Boolean) {
    Prefs.with("user_sp_name").writeBoolean("is_unlock_pwd", isUnLockPwd)
}

/** 缓存账号，连同登录用的密码（[map] 的 password），以便之后切换回这个账号 */
fun saveAccount(map: Map<String, String>, user: User?) {
    saveAccount(user)
    if (user == null) return
    val accounts = getAccounts()
    accounts.firstOrNull { it.userId == user.id }?.password = map["password"] ?: ""
    accounts.putAccounts()
}

/**
 * 切换账号成功：退出旧账号，再以新登录的 [user] 初始化（缓存账号、连接 IM、进入首页）。
 * Runs in the process scope, so it goes on after the calling screen finishes.
 */
fun switchAccountSuccess(context: Context, user: UserLogin) {
    ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
        LoginManager.logout(true)
        LoginManager.init(context, user)
    }
}
