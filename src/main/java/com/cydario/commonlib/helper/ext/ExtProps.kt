package com.cydario.commonlib.helper.ext

import com.cydario.commonlib.uikit.model.Account
import com.cydario.commonlib.widget.camera.WatermarkConfig

/*
 * Property forms of the stored-value getters in UserExt.kt, DeviceInfoExt.kt and ConfigExt.kt,
 * for the callers that read them as properties.
 */

val userId: String? get() = getUserId()
val androidId: String get() = getAndroidId()
val deviceCode: String get() = getDeviceCode()
val model: String get() = getModel()
val androidVersion: String get() = getAndroidVersion()
val androidAppUrl: String get() = getAndroidAppUrl()
val updateContent: String get() = getUpdateContent()
val downloadUrl: String get() = getDownloadUrl()
val imUrl: String get() = getImUrl()
val openDestroy: Int get() = getOpenDestroy()
val userExpire: Long get() = getUserExpire()
val userExpireMark: String get() = getUserExpireMark()

/** 是否强制更新 */
val androidUpdate: Boolean get() = getAndroidUpdate() == 1
val account: String get() = getAccount()
val accounts: ArrayList<Account> get() = getAccounts()
val money: Double get() = getMoney()
val notification: Boolean get() = getNotification()
val vipType: Int get() = getVipType()
val squareId: String get() = getSquareId()
val inviteCod: String get() = getInviteCod()
val phonePrefix: String get() = getPhonePrefix()
val webUiShow: Boolean get() = getWebUiShow()
val webLoginType: String get() = getWebLoginType()
val growthValue: Double get() = getGrowthValue()
val loginPhone: String get() = getLoginPhone()
val loginPhoneHide: String get() = getLoginPhoneHide()
val applyFriendCount: Int get() = getApplyFriendCount()
val actionChatList: String get() = getActionChatList()
val actionGroupList: String get() = getActionGroupList()
val importantUiShow: Boolean get() = getImportantUiShow()
val chatSingUiShow: Boolean get() = getChatSingUiShow()
val chatGroupUiShow: Boolean get() = getChatGroupUiShow()
val aiUiShow: Boolean get() = getAiUiShow()
val aitUiShow: Boolean get() = getAitUiShow()
val customGroupingUiShow: Boolean get() = getCustomGroupingUiShow()

/** 水印相机的设置 */
var watermarkSwitch: WatermarkConfig
    get() = getWatermarkSwitch()
    set(value) = setWatermarkSwitch(value)
