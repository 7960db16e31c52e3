/*
 * Reads and writes the signed-in user's session data and app settings, mostly through two
 * preference stores: "user_sp_name" for per-login data that clearUser wipes, and "app_sp_name" for
 * data that outlives logout. The token and user id come from UserManager's in-memory login user
 * first and from preferences second, and several writers update both. A full profile enters
 * through putLoginUserInfo, which persists single fields and then has updateUserInfo serialize the
 * object to "user_info" and hand it to UserManager. loginUserInfo reads it back, rebuilding the
 * memory copy from JSON when it is missing. Stored JSON lists are parsed with Gson and, if that
 * throws, retried with fastjson.
 */
package com.cydario.commonlib.helper.ext

import android.content.ComponentName
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.velretia.socket.log.logv
import com.velretia.socket.log.logw
import com.velretia.socket.model.CouponSorted
import com.velretia.socket.model.UserLogin
import com.velretia.socket.utils.NoticeVoicePlayer
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.FriendApply
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.model.User
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.BaseApp
import com.cydario.baselib.other.hidePhoneNumber
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.constant.UserPushData
import com.cydario.commonlib.helper.append
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.helper.sys.Prefs
import com.cydario.commonlib.lifecycle.KtxAppLifeObserver
import com.cydario.commonlib.uikit.model.Account
import com.cydario.commonlib.uikit.model.CusEmojiType
import com.cydario.commonlib.uikit.model.SecretSecurityModel
import com.cydario.commonlib.widget.camera.WatermarkConfig
import logging.logVerbose


/**
 * 获取接口 的 token
 */
fun getToken(): String? {
    // Prefers the in-memory login user's token. Only when there is no login user, or its token is
    // null, does it fall back to the "access_token" preference.
    val userId = UserManager.instance.getLoginUser()?.token
    return if (userId != null) userId else
        Prefs.with("user_sp_name").read("access_token")
}

/**
 * 写入token
 */
fun putToken(token: String?) {
    // A null token is ignored, so neither copy changes. Otherwise memory and preferences are both
    // updated, and getToken returns the new value whether or not a login user is loaded.
    token?.let {
        UserManager.instance.getLoginUser()?.token = it
        Prefs.with("user_sp_name").write("access_token", it)
    }
}


fun getTokenTemp(): String {
    // The temporary token has its own key and is never consulted by getToken or isLogin. It lives
    // in "user_sp_name", so clearUser erases it.
    return Prefs.with("user_sp_name").read("access_token_temp")
}

/**
 * 写入token
 */
fun putTokenTemp(token: String?) {
    token?.let {
        Prefs.with("user_sp_name").write("access_token_temp", it)
    }
}

/**
 * The temporary id is handled like the temporary token: it has its own key, putUserIdTemp skips
 * null, and clearUser erases it.
 */
fun getUserIdTemp(): String {
    return Prefs.with("user_sp_name").read("access_id_temp")
}

fun putUserIdTemp(token: String?) {
    token?.let {
        Prefs.with("user_sp_name").write("access_id_temp", it)
    }
}

fun getUserId(): String? {
    // Uses the same memory-first lookup as getToken, falling back to the "user_id" preference.
    val userId = UserManager.instance.getLoginUser()?.id
    return if (userId != null) userId else
        Prefs.with("user_sp_name").read("user_id")
}


fun putUserId(userId: String) {
    // Writes to the login user when one is loaded, and always to preferences. With no login user,
    // only the preference changes, and getUserId still finds it.
    UserManager.instance.getLoginUser()?.id = userId
    Prefs.with("user_sp_name").write("user_id", userId)
}

/**
 * 判断是否登录
 * @return Boolean
 */
fun isLogin(): Boolean {
    // Both the token and the user id must be non-empty by isEmptyBase. A stored token without an
    // id, or an id without a token, counts as logged out.
    return !getToken().isEmptyBase() && !getUserId().isEmptyBase()
}

/**
 * 获取登录后的手机号
 */
fun getLoginPhone(): String {
    // Reads only preferences. The value comes from putUserPhone, which putLoginUserInfo calls.
    return Prefs.with("user_sp_name").read("user_phone")
}


fun getLoginPhoneHide(): String {
    // Joins the stored dial prefix with the masked number. For example, an unset prefix gives "+86
    // " followed by hidePhoneNumber's output.
    return "+${getPhonePrefix()} ${getLoginPhone().hidePhoneNumber()}"
}


/**
 * 设置App_logo
 */
fun changeAppLogo(oldIndex: Int, newIndex: Int) {

    // The index is saved before the equality check. A call with an unchanged index therefore still
    // persists it, but toggles no component.
    putLogoIndex(newIndex)
    if (oldIndex == newIndex) return

    AppUtils.apply {
        // Alias names are the prefix plus the index. For example, index 2 gives
        // "com.cydario.haiou.LaunchActivity2". The old alias is disabled before the new one is
        // enabled.
        disableComponent(ComponentName(BaseApp.appContext, "com.cydario.haiou.LaunchActivity" + oldIndex.toString()))
        AppUtils.enableComponent(ComponentName(BaseApp.appContext, "com.cydario.haiou.LaunchActivity" + newIndex.toString()))
    }

}

/**
 * 退出登录时清除本地用户数据
 */
fun clearUser() {
    // Runs in this order: BaseApp state first, then the named keys, then clear() empties the whole
    // "user_sp_name" store. That also removes money, ranking, phone, prefix, the temporary token
    // and id, and the per-user coupon and action lists. "app_sp_name" and "pool_sp_name" are
    // untouched, so the saved account list and the id-suffixed keys survive logout.
    BaseApp.clearUser()
    Prefs.with("user_sp_name").remove("user_id")
    Prefs.with("user_sp_name").remove("access_token")
    Prefs.with("user_sp_name").remove("account")
    Prefs.with("user_sp_name").remove("user_info")
    Prefs.with("user_sp_name").clear()
    // Passes null to UserManager only after preferences are cleared. A memory-first lookup such as
    // getToken that finds no login user then finds no stored fallback either.
    UserManager.instance.notifyLoginUser(null)
    ConfigOptions.clearUser()
}

fun putAccount(account: String) {
    UserManager.instance.getLoginUser()?.account = account
    Prefs.with("user_sp_name").write("account", account)
}

fun getAccount(): String {
    // Reads only preferences, unlike putAccount, which also updates the login user in memory.
    return Prefs.with("user_sp_name").read("account")
}


fun getAccounts(): ArrayList<Account> {
    // The account list is kept in "app_sp_name", so it outlives clearUser. Gson parses it first;
    // if Gson throws, fastjson retries, and a second failure leaves null.
    val json = Prefs.with("app_sp_name").read("account_list")
    return if (!json.isEmptyBase()) {
        var user: List<Account>? = null
        try {
            user = appGson.fromJson<List<Account>>(json, object : TypeToken<List<Account>>() {

            }.type)
        } catch (e: Exception) {
            try {
                logw("转换失败", "json")
                user = com.alibaba.fastjson.JSON.parseArray(json, Account::class.java)
            } catch (e: Exception) {
                user = null
            }

        }
        (user as? ArrayList<Account>) ?: arrayListOf()
    } else
        arrayListOf()
}

fun ArrayList<Account>?.putAccounts() {
    // A null receiver writes an empty JSON array instead of removing the key, and getAccounts
    // reads that back as an empty list.
    this?.let {
        Prefs.with("app_sp_name").write("account_list", this.toJsonString())
    } ?: run {
        Prefs.with("app_sp_name").write("account_list", arrayOf<Account>().toJsonString())
    }
}

fun putMoney(count: Double) {
    Prefs.with("user_sp_name").writeDouble("money", count)
}


fun getMoney(): Double {
    return Prefs.with("user_sp_name").readDouble("money", 0.0)
}

fun putUserPhone(phone: String?) {
    phone?.let {
        Prefs.with("user_sp_name").write("user_phone", it)
    }
}

fun putNotification(isNotifi: Boolean) {
    // Updates ConfigOptions at once and persists the flag. getNotification reads only the
    // preference and returns true when the flag was never set.
    ConfigOptions.notification = isNotifi
    Prefs.with("user_sp_name").writeBoolean("is_notification", isNotifi)
}

fun getNotification(): Boolean {
    return Prefs.with("user_sp_name").readBoolean("is_notification", true)
}

fun getRanking(): Int {
    return Prefs.with("user_sp_name").readInt("ranking")
}

fun putRanking(ranking: Int) {
    UserManager.instance.getLoginUser()?.ranking = ranking
    Prefs.with("user_sp_name").writeInt("ranking", ranking)
}

fun putRegisterTime(time: Long?) {
    // A null time skips the write, so the earlier registration time stays.
    time?.let {
        Prefs.with("user_sp_name").writeLong("registerTime", it)
    }
}

/**
 * 注册未满 dayNum 天且不是VIP时返回 false
 */
fun isNewUserUse(): Boolean {
    val time = Prefs.with("user_sp_name").readLong("registerTime")
    // Example: dayNum "3" makes the window 259,200,000 ms. A registration 1 day old falls inside
    // it, so a non-VIP gets false. A dayNum that is not a number becomes 0, the window is empty,
    // and the result is true.
    if (currentTimeMillis() - time < (getDayNum().toLongOrNull() ?: 0L) * 24 * 60 * 60 * 1000) {
        val vip = loginUserInfo()
        if (vip == null || !vip.isVip) return false
    }
    return true
}

fun saveAccount(user: User?) {
    if (user != null) {
        val acc = getAccounts()
        // Removes every stored entry with the same user id, then puts the new one at index 0. The
        // list thus stays most-recent-first with one entry per id. A null token is stored as "".
        val list = acc.iterator()
        while (list.hasNext()) {
            val info = list.next()
            if (info.userId == user.id) {
                list.remove()
            }
        }
        val account = Account(user.id, user.account, user.nickName, user.portrait, user.token ?: "")
        acc.add(0, account)
        acc.putAccounts()
    }
}

fun UserLogin.putLoginUserInfo() {
    // A non-empty token in this object replaces the stored token and id. Otherwise the object
    // borrows the stored token, so the JSON that updateUserInfo saves still carries one.
    if (!this.token.isEmptyBase()) {
        putToken(this.token)
        putUserId(this.id)
    } else {
        this.token = getToken()
    }
    // ConfigOptions is set up here and again inside updateUserInfo, whose isInit defaults to true.
    ConfigOptions.initConfigOptions(this)

    this.buildSetting()

    // Each field goes to preferences. The nullable writers (registration time, phone and prefix)
    // skip null, so earlier values remain.
    putAccount(this.account)
    putRanking(this.ranking)
    putRegisterTime(this.registerTime)
    putMoney(this.coinNum)
    putUserPhone(this.phone)
    putPhonePrefix(this.phonePrefix)
    // Read before updateUserInfo drops the device list.
    updatePcType()
    // Persists this object as "user_info" and hands it to UserManager. loginUserInfo and the VIP
    // and setting getters below then read it from there.
    this.updateUserInfo()
    UserPushData.userConfig(this)
}

fun loginUserInfo(): UserLogin? {
    // Uses the memory copy first. When it is absent, "user_info" is parsed with Gson, then with
    // fastjson. The outer catch swallows any other failure and leaves null.
    var user = UserManager.instance.getLoginUser()
    if (user == null) {
        user = null
        try {
            var json = Prefs.with("user_sp_name").read("user_info")
            try {
                user = appGson.fromJson(json, UserLogin::class.java)
            } catch (e: Exception) {
                try {
                    user = com.alibaba.fastjson.JSON.parseObject(json, UserLogin::class.java)
                } catch (e: Exception) {
                    logv("json解析失败:${e.message}")
                    user = null
                }

            }
        } catch (e: Exception) {
        }

        // A restored user is handed to UserManager, so later calls take the memory path instead of
        // parsing again. Nothing is pushed when parsing fails.
        if (user != null) {
            UserManager.instance.notifyLoginUser(user)
            logw("user=notifyLoginUser")
        }
    }

    return user
}


fun getUserInfo(): User? {
    // Reads the same "user_info" JSON as loginUserInfo but maps it to the database User type. It
    // never touches UserManager, so every call parses again.
    var json = Prefs.with("user_sp_name").read("user_info")
    return try {
        appGson.fromJson(json, User::class.java)
    } catch (e: Exception) {
        try {
            com.alibaba.fastjson.JSON.parseObject(json, User::class.java)
        } catch (e: Exception) {
            logVerbose("json解析失败:", e.message)
            null
        }
    }
}

/**
 * One shared monitor covers all callers, so two threads cannot interleave the memory update with
 * the JSON write.
 */
@Synchronized
fun UserLogin.updateUserInfo(isInit: Boolean = true) {
    // Nulling the device list changes the caller's object and keeps devices out of the stored
    // JSON. A caller that needs the devices must read them first, as putLoginUserInfo does.
    this.userDevice = null;
    // Passing false updates memory and storage without running the ConfigOptions setup again.
    if (isInit)
        ConfigOptions.initConfigOptions(this)
    UserManager.instance.notifyLoginUser(this)
    Prefs.with("user_sp_name").write("user_info", this.toJsonString())
}

fun UserLogin.updatePcType() {
    // Scans the other devices, those whose number differs from this device's unique id, that
    // report online == 1. It stores the name of the first one whose lowercase name contains "web"
    // or "windows", such as "Windows Desktop". The return ends the whole function. With no match,
    // or a null list, the stored value stays as it was.
    val uniqueId = AppUtils.getUniqueId(BaseApp.appContext)
    this.userDevice?.forEach {
        if (it.deviceNo != uniqueId && it.online == 1) {
            if (it.deviceName.lowercase().contains("web") || it.deviceName.lowercase().contains("windows")) {
                putWebLoginType(it.deviceName)
                return
            }
        }
    }
}

fun putWebLoginType(type: String?) {
    // Null becomes "Windows", which is also what getWebLoginType returns when nothing is stored.
    Prefs.with("app_sp_name").write("web_login_type", type ?: "Windows")
}

fun getWebLoginType(): String {
    return Prefs.with("app_sp_name").read("web_login_type", "Windows")
}


fun isNewUser(): Boolean {
    var b = false
    val user = loginUserInfo()
    if (user != null) {
        // True only for a positive registration time less than 60,000 ms before the ConfigOptions
        // clock. A null, zero or negative time gives false.
        if (user.registerTime != null && user.registerTime!! > 0) {
            b = ConfigOptions.currentTimeMillis() - user.registerTime!! < 60 * 1000
        }
    }
    return b
}

fun isProhibitSaveAlbum(): Boolean {
    // The flag is written by putProhibitSaveAlbum; unset, it reads false.
    return Prefs.with("app_sp_name").readBoolean("save_album", false) //默认允许
}

fun putProhibitSaveAlbum(isSave: Boolean) {
    Prefs.with("app_sp_name").writeBoolean("save_album", isSave)
}

fun isRoundAvatar(): Boolean {
    return Prefs.with("app_sp_name").readBoolean("avatar_round", false)
}

fun putRoundAvatar(isRound: Boolean) {
    // The flag goes to ConfigOptions immediately and to preferences. isRoundAvatar reads only
    // preferences and returns false when unset.
    ConfigOptions.roundAvatar = isRound
    Prefs.with("app_sp_name").writeBoolean("avatar_round", isRound)
}

fun putProblemList(list: List<SecretSecurityModel>?) {
    // Null or empty lists are not written, so the previous list stays and getProblemList still
    // returns it.
    if (!list.isNullOrEmpty()) {
        Prefs.with("app_sp_name").write("problem_list", list.toJsonString())
    }
}


fun putShowAdTime(time: Long) {
    // Also moves the shared "advertisementTime" stamp used by isShowAdvertisement and
    // showAdvertisement. It then writes the per-user splash stamp, keyed with the user id.
    putLastAdvertisementTime(time)
    Prefs.with("app_sp_name").writeLong("show_ad_time" + getUserId(), time)
}

fun getShowAdTime(): Long {
    return Prefs.with("app_sp_name").readLong("show_ad_time" + getUserId(), 0L)
}

fun isShowSplashAd(): Boolean {
    // 30 minutes is 1,800,000 ms. A splash shown 20 minutes ago gives false; one shown 31 minutes
    // ago gives true. An unset stamp reads 0, so the first check is true.
    return currentTimeMillis() - getShowAdTime() >= 30 * 60 * 1000L
}

fun getProblemList(isToast: Boolean = true): List<SecretSecurityModel> {
    val problemList: List<SecretSecurityModel>?
    val json = Prefs.with("app_sp_name").read("problem_list")
    // There are three outcomes. JSON that parses returns the list. Stored JSON that neither parser
    // accepts returns an empty list without a toast. Nothing stored shows the toast when isToast
    // is true, then returns an empty list.
    if (!json.isEmptyBase()) {

        problemList = try {
            appGson.fromJson(json, object : TypeToken<List<SecretSecurityModel>>() {

            }.type)
        } catch (e: Exception) {

            try {
                logw("转换失败", "json")
                com.alibaba.fastjson.JSON.parseArray(json, SecretSecurityModel::class.java)
            } catch (e: Exception) {
                null
            }
        }
        return problemList ?: arrayListOf()
    } else if (isToast) {
        BaseApp.appContext.toast("数据异常，未获取到数据")
    }
    return arrayListOf()
}

fun isAutoReceiveCardVoucher(): Boolean {
    val user = loginUserInfo()
    var b = false
    if (user != null) {
        // A null user and a null setting both give false, and only the value 1 counts as on.
        b = user.setting?.autoReceiveCardVoucher == 1
    }
    return b
}

fun isShowUnLockPwd(isCheckTime: Boolean = true): Boolean {
    val user = loginUserInfo()
    var b = false
    if (user != null) {
        val setting = user.setting
        // Needs appLock == 1. With isCheckTime, the time since KtxAppLifeObserver.time must also
        // exceed lockScreenTime minutes; a lockScreenTime of 5 means more than 300,000 ms. Passing
        // false shows the lock whenever it is enabled. This check uses System.currentTimeMillis,
        // not the ConfigOptions clock used elsewhere here.
        if (setting != null && setting.appLock == 1 && (!isCheckTime || (System.currentTimeMillis() - KtxAppLifeObserver.time) > setting.lockScreenTime * 60 * 1000)) {
            b = true
        }
    }
    return b
}

fun getUnLockPwd(): String {
    val user = loginUserInfo()
    var b = ""
    if (user != null) {
        // Returns "" when there is no user, no setting or no password.
        b = user.setting?.appLockPassword ?: ""
    }
    return b
}

fun isDeleteMass(): Boolean {
    // The current user id is appended to the key, so each account on the device keeps its own flag
    // in "app_sp_name", and the flag survives logout.
    return Prefs.with("app_sp_name").readBoolean("deleteMassMsg${getUserId()}", false)
}

fun putDeleteMass(isDeleteMass: Boolean) {
    Prefs.with("app_sp_name").writeBoolean("deleteMassMsg${getUserId()}", isDeleteMass)
}

fun isChatSysAdd(): Boolean {
    return Prefs.with("app_sp_name").readBoolean("is_chat_sys_ai${getUserId()}")
}

fun putChatSysAdd(isChatSysAdd: Boolean) {
    // Removes the unsuffixed "is_chat_sys" entry before writing the per-user "is_chat_sys_ai" key
    // that isChatSysAdd reads.
    Prefs.with("app_sp_name").remove("is_chat_sys")
    Prefs.with("app_sp_name").writeBoolean("is_chat_sys_ai${getUserId()}", isChatSysAdd)
}

fun isLoadBubbleMarket(): Boolean {
    // This flag has no user id in its key, so all accounts on the device share it.
    return Prefs.with("app_sp_name").readBoolean("new_load_double_data")
}

fun putLoadBubbleMarket(isLoaded: Boolean) {
    Prefs.with("app_sp_name").writeBoolean("new_load_double_data", isLoaded)
}

fun putEmoji(data: String) {
    Prefs.with("app_sp_name").write("emoji_type_data${getUserId()}", data)
}

fun getEmoji(isSwitch: Boolean): List<CusEmojiType> {
    // Reads the per-user key first. When that is empty, it falls back to the shared
    // "emoji_type_data" key, which putEmoji never writes.
    var json = Prefs.with("app_sp_name").read("emoji_type_data${getUserId()}")
    if (json.isEmptyBase()) {
        json = Prefs.with("app_sp_name").read("emoji_type_data")
    }
    try {
        if (!TextUtils.isEmpty(json)) {
            var data: List<CusEmojiType>? = null
            try {
                data = appGson.fromJson(json, object : TypeToken<List<CusEmojiType>>() {

                }.type);
            } catch (e: Exception) {
                try {
                    logw("转换失败", "json")
                    data = com.alibaba.fastjson.JSON.parseArray(json, CusEmojiType::class.java)
                } catch (e: Exception) {
                    data = null
                }

            }
            data = data ?: arrayListOf()
            // With isSwitch, only entries whose showSwitch is 1 remain, so showSwitch values [1,
            // 0, 1] keep the first and third. A failed parse gives an empty list before filtering.
            if (isSwitch) {
                val list = arrayListOf<CusEmojiType>()
                data.forEachIndexed { _, li ->
                    if (li.showSwitch == 1) {
                        list.add(li)
                    }
                }
                data = list
            }
            return data;
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return arrayListOf()
}


/**
 * 卡券类型缓存
 */

fun putCouponSortedList(str: String) {
    Prefs.with("user_sp_name").write("action_coupon_sorted_${getUserId()}", str)
}

fun getCouponSortedList(isSwitch: Boolean): List<CouponSorted> {
    // Follows the same parse-and-filter path as getEmoji, with no shared fallback. The key is in
    // "user_sp_name", so logout erases it.
    val json = Prefs.with("user_sp_name").read("action_coupon_sorted_${getUserId()}")
    try {
        if (!TextUtils.isEmpty(json)) {
            var data: List<CouponSorted>? = null
            try {
                data = appGson.fromJson<List<CouponSorted>>(json, object : TypeToken<List<CouponSorted>>() {

                }.type)
            } catch (e: Exception) {

                try {
                    logw("转换失败", "json")
                    data = com.alibaba.fastjson.JSON.parseArray(json, CouponSorted::class.java)
                } catch (e: Exception) {
                    data = null
                }
            }
            data = data ?: arrayListOf()
            if (isSwitch) {
                val list = arrayListOf<CouponSorted>()
                data.forEachIndexed { _, li ->
                    if (li.showSwitch == 1) {
                        list.add(li)
                    }
                }
                data = list
            }
            return data
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return arrayListOf()
}

fun isShowAdvertisement(): Boolean {
    val startTime = Prefs.with("app_sp_name").readLong("advertisementTime", 0L)
    // advertisementTime is compared in seconds, since the elapsed milliseconds are divided by 1000
    // first. An unset stamp reads 0, so the result is true.
    return (currentTimeMillis() - startTime) / 1000 >= advertisementTime
}

fun showAdvertisement(): Long {

    // Returns the seconds left before the next ad. An unset stamp defaults to now and gives the
    // full advertisementTime. With advertisementTime 60 and a stamp 20 s old, the result is 40.
    // Past the interval the value turns negative, and integer division counts 20,999 ms as 20 s.
    return advertisementTime - (currentTimeMillis() - Prefs.with("app_sp_name").readLong("advertisementTime", currentTimeMillis())) / 1000

}

fun putLastAdvertisementTime(time: Long) {
    Prefs.with("app_sp_name").writeLong("advertisementTime", time)
}

fun getApplyFriendCount(): Int {
    return FriendApply.getFriendApplyCount()
}

/**
 * Suspends because FriendApply.clearFriendApplyCount does, so it must be called from a coroutine.
 */
suspend fun clearApplyFriendCount() {
    FriendApply.clearFriendApplyCount()
}

fun putImportantUiShow(isShow: Boolean) {
    // Each UI toggle writes its flag and posts the new value on "UPDATE_MESSAGE_TOP_SHOW". All the
    // toggles share that event and post only a Boolean, so observers cannot tell which one changed
    // and must read the getters. Unset, every getter returns true.
    Prefs.with("app_sp_name").write("importantUiShow", isShow)
    LiveEventBus.get<Boolean>("UPDATE_MESSAGE_TOP_SHOW").post(isShow)
}

fun getImportantUiShow(): Boolean {
    return Prefs.with("app_sp_name").readBoolean("importantUiShow", true)
}

fun putChatSingUiShow(isShow: Boolean) {
    Prefs.with("app_sp_name").write("chatSingUiShow", isShow)
    LiveEventBus.get<Boolean>("UPDATE_MESSAGE_TOP_SHOW").post(isShow)
}

fun getChatSingUiShow(): Boolean {
    return Prefs.with("app_sp_name").readBoolean("chatSingUiShow", true)
}

fun putChatGroupUiShow(isShow: Boolean) {
    Prefs.with("app_sp_name").write("chatGroupUiShow", isShow)
    LiveEventBus.get<Boolean>("UPDATE_MESSAGE_TOP_SHOW").post(isShow)
}

fun getChatGroupUiShow(): Boolean {
    return Prefs.with("app_sp_name").readBoolean("chatGroupUiShow", true)
}

fun putAiUiShow(isShow: Boolean) {
    Prefs.with("app_sp_name").write("aiUiShow", isShow)
    LiveEventBus.get<Boolean>("UPDATE_MESSAGE_TOP_SHOW").post(isShow)
}

fun getAiUiShow(): Boolean {
    // Also requires AppUtils.isShowRank(), so a stored true can still read as false.
    return Prefs.with("app_sp_name").readBoolean("aiUiShow", true)  && AppUtils.isShowRank()
}


fun putAitUiShow(isShow: Boolean) {
    Prefs.with("app_sp_name").write("aitUiShow", isShow)
    LiveEventBus.get<Boolean>("UPDATE_MESSAGE_TOP_SHOW").post(isShow)
}

fun getAitUiShow(): Boolean {
    return Prefs.with("app_sp_name").readBoolean("aitUiShow", true)
}

fun putWebUiShow(isShow: Boolean) {
    Prefs.with("app_sp_name").write("webUiShow", isShow)
    LiveEventBus.get<Boolean>("UPDATE_MESSAGE_TOP_SHOW").post(isShow)
}

fun getWebUiShow(): Boolean {
    return Prefs.with("app_sp_name").readBoolean("webUiShow", true)
}

fun isRejectionGroupSend(): Boolean {
    val user = loginUserInfo()
    var b = false
    if (user != null) {
        b = user.setting?.rejectionGroupSend == 1
    }
    return b
}

fun isSecretChatNum(): Boolean {
    val user = loginUserInfo()
    var b = false
    if (user != null) {
        b = user.setting?.secretChatNum == 1
    }
    return b
}

fun getSecretChatTime(): Int {
    val user = loginUserInfo()
    var n = 15
    if (user != null) {
        // Falls back to 15 when there is no user or no setting value.
        n = user.setting?.secretChatTime ?: 15
    }
    return n
}

fun isBlessingEffects(): Boolean {
    val user = loginUserInfo()
    var b = false
    if (user != null) {
        b = user.setting?.blessingEffects == 1
    }
    return b
}

fun isSendGroupEffects(): Boolean {
    val user = loginUserInfo()
    // True only for vipType 2 at grade 6 or above with a non-blank groupEffects. For example,
    // vipType 2 at grade 5 gives false.
    if (user != null && user.vipType == 2 && user.vipGrade >= 6) {
        val groupEffects = user.groupEffects
        if (!groupEffects.isNullOrBlank()) {
            return true
        }
    }
    return false
}

fun getVipType(): Int {
    val user = loginUserInfo()
    var v = 0
    if (user != null) {
        v = user.vipType
    }
    return v
}

fun isVip(): Boolean {
    // Each VIP getter calls loginUserInfo, which parses "user_info" when no memory copy exists.
    // With no user, the getters return false or 0.
    val user = loginUserInfo()
    var v = false
    if (user != null) {
        v = user.isVip
    }
    return v
}

fun isSVip(): Boolean {
    val user = loginUserInfo()
    var b = false
    if (user != null) {
        // Checks only that vipType is 2, without consulting isVip.
        b = user.vipType == 2
    }
    return b
}

fun isSVipBlack(): Boolean {
    val user = loginUserInfo()
    var b = false
    if (user != null) {
        b = user.blackDiamond > 0
    }
    return b
}

fun getSquareId(): String {
    // Returns "0000" when nothing has been stored.
    return Prefs.with("app_sp_name").read("squareId", "0000")
}

fun putSquareId(id: String) {
    Prefs.with("app_sp_name").write("squareId", id)
}

fun currentTimeMillis(): Long {
    // This is the ConfigOptions clock, which the ad, splash, registration and refresh checks here
    // use instead of the system clock.
    return ConfigOptions.currentTimeMillis()
}

fun getSendType(): Int {
    return Prefs.with("app_sp_name").readInt("send_type", 0)
}

fun putSendType(type: Int) {
    Prefs.with("app_sp_name").writeInt("send_type", type)
}

fun getThreshold(): Long {
    return Prefs.with("app_sp_name").readLong("threshold", 0L)
}

fun putThreshold(threshold: Long) {
    Prefs.with("app_sp_name").writeLong("threshold", threshold)
}

fun getActionChatList(): String {
    return Prefs.with("user_sp_name").read("action_chat_${getUserId()}")
}

fun putActionChatList(str: String) {
    Prefs.with("user_sp_name").write("action_chat_${getUserId()}", str)
}

fun getActionGroupList(): String {
    return Prefs.with("user_sp_name").read("action_group_${getUserId()}")
}

fun putActionGroupList(str: String) {
    Prefs.with("user_sp_name").write("action_group_${getUserId()}", str)
}

fun isSendServiceMsg(): Boolean {
    return Prefs.with("user_sp_name").readBoolean("isSendServiceMsg")
}

fun putSendServiceMsg(isSendServiceMsg: Boolean) {
    Prefs.with("user_sp_name").writeBoolean("isSendServiceMsg", isSendServiceMsg)
}

fun getInviteCod(): String {
    return Prefs.with("app_sp_name").read("inviteCode")
}

fun putInviteCode(inviteCode: String) {
    Prefs.with("app_sp_name").write("inviteCode", inviteCode)
}

fun putUpdateFriendTime(time: Long? = null) {
    // A null time stamps the current ConfigOptions time.
    Prefs.with("app_sp_name").writeLong("update_friend_timer_n${getUserId()}", time ?: currentTimeMillis())
}

fun isUpdateFriend(): Boolean {
    val tiem = Prefs.with("app_sp_name").readLong("update_friend_timer_n${getUserId()}", 0L)
    // A refresh is due once more than 86,400,000 ms (24 h) have passed. A stamp 25 hours old gives
    // true, and so does an unset stamp, which reads 0.
    return (currentTimeMillis() - tiem) > 24 * 60 * 60 * 1000
}

fun putUpdateGroupTime(time: Long? = null) {
    Prefs.with("app_sp_name").writeLong("update_group_timer_n${getUserId()}", time ?: currentTimeMillis())
}

fun isUpdateGroup(): Boolean {
    val tiem = Prefs.with("app_sp_name").readLong("update_group_timer_n${getUserId()}", 0L)
    return (currentTimeMillis() - tiem) > 24 * 60 * 60 * 1000
}

fun getMsgTipVoice(): Int {
    // Falls back to R.raw.msg when unset. putMsgTipVoice updates ConfigOptions and resets the
    // NoticeVoicePlayer ring before persisting.
    return Prefs.with("app_sp_name").readInt("msg_tip_voice", R.raw.msg)
}

fun putMsgTipVoice(msg: Int) {
    ConfigOptions.msgVoice = msg
    NoticeVoicePlayer.getInstance().resetRing()
    Prefs.with("app_sp_name").writeInt("msg_tip_voice", msg)
}


fun getMsgCallVoice(): Int {
    return Prefs.with("app_sp_name").readInt("msg_call_voice", R.raw.vioce)
}

fun putMsgCallVoice(msg: Int) {
    ConfigOptions.msgCallVoice = msg
    Prefs.with("app_sp_name").writeInt("msg_call_voice", msg)
}


fun getPhonePrefix(): String {
    val phonePrefix = Prefs.with("user_sp_name").read("phonePrefix")
    // A null or blank prefix reads as "86". putPhonePrefix skips null, so a login without a prefix
    // does not erase the stored one.
    return if (phonePrefix.isNullOrBlank()) "86" else phonePrefix
}

fun putPhonePrefix(phonePrefix: String?) {
    phonePrefix?.let {
        Prefs.with("user_sp_name").write("phonePrefix", it)
    }
}

fun getTrendsListSet(): Int {
    // Returns -1 when the setting was never written.
    return Prefs.with("app_sp_name").readInt("trends_list_set", -1)
}

fun putTrendsListSet(type: Int) {
    Prefs.with("app_sp_name").writeInt("trends_list_set", type)
}

fun isAutoStartTip(): Boolean {
    return Prefs.with("app_sp_name").readBoolean("msg_auto_start_tip${getUserId()}", false)
}

fun putAutoStartTip(isClose: Boolean) {
    Prefs.with("app_sp_name").writeBoolean("msg_auto_start_tip${getUserId()}", isClose)
}

fun putHostType(type: Int) {
    ConfigOptions.hostType = type
    Prefs.with("app_sp_name").writeInt("dev_host_type", type)
}

fun getHostType(): Int {
    // Unset, it reads 2 whichever way BaseApp.isDebuggable is set.
    return Prefs.with("app_sp_name").readInt("dev_host_type", if (BaseApp.isDebuggable) 2 else 2)
}
fun putHost(url: String) {
    Prefs.with("app_sp_name").write("dev_host", url)
}

fun getHost(): String {
    return Prefs.with("app_sp_name").read("dev_host")
}

fun putIsDrawOverlay(isDrawOverlay: Boolean) {
    Prefs.with("app_sp_name").writeBoolean("is_agree_overlay", isDrawOverlay)
}

fun getIsDrawOverlay(): Boolean {
    return Prefs.with("app_sp_name").readBoolean("is_agree_overlay")
}

fun putIsAgreePool(isAgreePool: Boolean) {
    // Uses the separate "pool_sp_name" store, which clearUser does not touch.
    Prefs.with("pool_sp_name").writeBoolean("is_agree_pool", isAgreePool)
}

fun getIsAgreePool(): Boolean {
    return Prefs.with("pool_sp_name").readBoolean("is_agree_pool", false)
}

fun putGroupSendSet(groupSendSet: Boolean) {
    Prefs.with("user_sp_name").writeBoolean("groupSendSet", groupSendSet)
}

fun getGroupSendSet(): Boolean {
    return Prefs.with("user_sp_name").readBoolean("groupSendSet", true)
}


fun getCustomGroupingUiShow(): Boolean {
    return Prefs.with("app_sp_name").readBoolean("customGroupingUiShow", true)
}

fun putCustomGroupingUiShow(isShow: Boolean) {
    Prefs.with("app_sp_name").write("customGroupingUiShow", isShow)
    LiveEventBus.get<Boolean>("UPDATE_MESSAGE_TOP_SHOW").post(isShow)
}

fun putHideRiskTips(sessionId: String, state: Int) {
    // The key joins "hideRiskTips", ConfigOptions.loginId and the session id, so the state is kept
    // per login and per session. Unset, it reads 0. The key is in "user_sp_name", so logout clears
    // it.
    Prefs.with("user_sp_name").writeInt("hideRiskTips".append(ConfigOptions.loginId).append(sessionId).toString(), state)
}

fun getHideRiskTips(sessionId: String): Int {
    return Prefs.with("user_sp_name").readInt("hideRiskTips".append(ConfigOptions.loginId).append(sessionId).toString(), 0)
}

fun getGrowthValue(): Double {
    val user = loginUserInfo()
    var gamountCash = 0.0
    if (user != null) {
        // Subtracts the larger of v9 and integralDonee from integral and floors the result at 0.
        // Integral 500 with v9 120 and integralDonee 200 gives 300. Integral 100 with
        // integralDonee 200 gives 0. No user gives 0.0.
        gamountCash = user.integral - user.v9.coerceAtLeast(user.integralDonee)
        if (gamountCash < 0) {
            gamountCash = 0.0
        }
    }
    return gamountCash
}

fun getWatermarkSwitch(): WatermarkConfig {
    val json = Prefs.with("app_sp_name").read("watermark_switch")
    // Nothing stored returns a default WatermarkConfig. Stored JSON is parsed by Gson, then
    // fastjson. If both fail, the !! throws a NullPointerException to the caller.
    return if (!json.isEmptyBase()) {
        var dataBean: WatermarkConfig? = null
        try {
            dataBean = appGson.fromJson(json, WatermarkConfig::class.java)
        } catch (e: Exception) {
            try {
                dataBean = com.alibaba.fastjson.JSON.parseObject(json, WatermarkConfig::class.java)
            } catch (e: Exception) {
                logVerbose("json解析失败:", e.message)
                dataBean = null
            }
        }
        dataBean!!
    } else WatermarkConfig()
}

fun setWatermarkSwitch(data: WatermarkConfig) {
    // Serializes the whole config, replacing any earlier one.
    Prefs.with("app_sp_name").write("watermark_switch", data.toJsonString())
}
