/*
 * Holds one user's profile as a Room row in the user table and as a Parcelable, adding profile,
 * VIP and privacy fields to Friend. Two JSON string columns, chatSetting and userSettings, back
 * the typed views chatSet and setting. Each view parses with Gson and falls back to fastjson, and
 * the setters write the JSON string back so the stored column matches the object. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order, and CREATOR
 * connects them to Android's Parcelable machinery. Fields marked @Ignore live only in memory and
 * are not columns.
 */
package com.velretia.socket.xmpp.db.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import com.alibaba.fastjson.JSON
import com.velretia.socket.log.logv
import com.velretia.socket.model.UserLockDTO
import com.velretia.socket.model.UserSettings
import com.velretia.socket.model.contact.Friend
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.UserManager
import com.cydario.commonlib.helper.gson.getAppGson
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.LogUtilBase.w

/**
 * The composite index covers lookups that filter by ownerId first and then by whetherFriends.
 */
@Entity(
    tableName = "user",
    indices = [Index(value = ["ownerId", "whetherFriends"])]
)
/**
 * The empty primary constructor supplies every default before the Parcel constructor overwrites
 * the fields it reads.
 */
open class User() : Friend(), Parcelable {
    @Ignore
    var reuseDataTime: String? = null

    var allow = 0

    @Ignore
    var index: String = ""

    @Ignore
    var teenModeSwitch = 0

    @Ignore
    var shieldState = 0//是否开启投屏屏蔽 0：未开启    1：已开启
    var hideIdState = 0//隐身模式开关 0:关闭 1:开启
    var ownerId: String = ""
    var label: String = ""
    var countries: String = ""
    var province: String = ""
    var city: String = ""
    var phone: String = ""
    var mailbox: String = ""

    /**0 非好友  1 好友 */
    var whetherFriends = 1

    /**动态开关：0关闭 1开启 */
    var dynamicSwitch = 1
    @Ignore
    var addMode: Int = 2

    @Ignore
    var isSelect = false

    @Ignore
    var token: String? = null

    var autograph: String? = null

    /**0 未知 1男 2女 */
    var sex = 0
    var chatSetting: String? = null

    /**1 激活 -1封号 2 停用 */
    var state = 0

    /** 经验值 */
    var exp = 0.0

    /** 等级 */
    var grade = 0

    /** vip到期时间 */
    var vipTime: Long = 0

    /** 是否开启名牌 1：开启 2：关闭*/
    var nameplate = 0

    /** 个人气泡 */
    var bubbleUrl: String? = null

    /** 字体颜色 */
    var fontColor: String? = null

    /** 群特效 */
    var groupEffects: String? = null

    /** 生日 */
    var birthday: Long = 0

    /** 靓号有效期*/
    var beautifulNumberTime: Long = 0

    /** 来源*/
    var source = 0

    /** 状态 1:有效,0:删除*/
    var status = 0

    /** xmpp uid类型: 1 人类，2 机器群成员不存储*/
    var type = 0

    /** 最后更新时间 */
    var updateTime: Long = 0

    /**svip用户 0：否 1：是*/
    var specialSvip = 0

    /** 过期时间*/
    var overdueTime: Long = 0

    /**用户设置项*/
    var userSettings: String? = null

    var reason: String? = null

    /** 排名id */
    var ranking = 0

    @Ignore
    var isLeft = false

    /** 用户角色 */
    @Ignore
    var role = 0

    /** 是否被选中 */
    @Ignore
    var check = false

    @Ignore
    var auditPortrait: String? = null

    /**-1 未开启 0已开启 */
    var ipSwitch: Int = 0

    var ipLocation: String? = null

    @Ignore
    var effectsShowType: Int? = null

    @Ignore
    var multiple: String? = null

    @Ignore
    var userLockDTO: UserLockDTO? = null

    var bgPicture: String? = null // 个人中心的背景图

    /**
     * 构建初始化
     */
    fun buildSetting() {

        // With no setting, online and hideIdState fall back to 0, while nickNameColour and
        // hideDuration keep whatever value they already hold.
        this.online = setting?.online ?: 0
        this.nickNameColour = setting?.nickNameColour ?: this.nickNameColour
        this.hideDuration = setting?.hideDuration ?: this.hideDuration
        this.hideIdState = setting?.hideIdState ?: 0
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so one added, removed or
     * reordered field on either side shifts every later value. Most strings turn a null into "",
     * so a null token comes back as "". chatSetting, bubbleUrl, reason and similar strings stay
     * null.
     */
    constructor(parcel: Parcel) : this() {
        index = parcel.readString() ?: ""
        isSelect = parcel.readByte() != 0.toByte()
        id = parcel.readString() ?: ""
        token = parcel.readString() ?: ""
        ownerId = parcel.readString() ?: ""
        nickName = parcel.readString() ?: ""
        mark = parcel.readString() ?: ""
        account = parcel.readString() ?: ""
        portrait = parcel.readString() ?: ""
        label = parcel.readString() ?: ""
        countries = parcel.readString() ?: ""
        province = parcel.readString() ?: ""
        city = parcel.readString() ?: ""
        autograph = parcel.readString() ?: ""
        sex = parcel.readInt()
        phone = parcel.readString() ?: ""
        mailbox = parcel.readString() ?: ""
        whetherFriends = parcel.readInt()
        chatSetting = parcel.readString()
        state = parcel.readInt()
        exp = parcel.readDouble()
        grade = parcel.readInt()
        vipTime = parcel.readLong()
        vipType = parcel.readInt()
        nameplate = parcel.readInt()
        nickNameColour = parcel.readInt()
        bubbleUrl = parcel.readString()
        fontColor = parcel.readString()
        pendantUrl = parcel.readString()
        groupEffects = parcel.readString()
        birthday = parcel.readLong()
        beautifulNumber = parcel.readInt()
        beautifulNumberTime = parcel.readLong()
        source = parcel.readInt()
        status = parcel.readInt()
        type = parcel.readInt()
        hideDuration = parcel.readInt()
        updateTime = parcel.readLong()
        only = parcel.readInt()
        vipGrade = parcel.readInt()
        specialSvip = parcel.readInt()
        offlineTime = parcel.readLong()
        overdueTime = parcel.readLong()
        userSettings = parcel.readString()
        blackDiamond = parcel.readInt()
        reason = parcel.readString()
        ranking = parcel.readInt()
        online = parcel.readInt()
        // Booleans travel as one byte, and any nonzero byte means true.
        isLeft = parcel.readByte() != 0.toByte()
        role = parcel.readInt()
        check = parcel.readByte() != 0.toByte()
        addMode = parcel.readInt()
        ipSwitch = parcel.readInt()
        ipLocation = parcel.readString() ?: ""
        // Must stay last to match the final writeParcelable call; UserLockDTO's class loader is
        // passed so the nested object can be rebuilt.
        userLockDTO = parcel.readParcelable(UserLockDTO::class.java.classLoader)
    }

    /**  获取开申请的状态*/
    val isValidation: Boolean get() {
        // Only a positive addValidation counts, so a missing setting gives false.
        val mSettings = setting?.addValidation ?: 0
        return mSettings > 0
    }

    /**获取黑钻 */
    val isSVipBlack: Boolean get() {
        return blackDiamond > 0
    }

    /**获取年龄 */
    val age: Long get() {
        // A zero birthday gives now minus now, so age 0. Otherwise elapsed milliseconds are
        // divided by a 365-day year and truncated; 400 days elapsed gives 1. A birthday less than
        // a year ahead also gives 0.
        return (ConfigOptions.currentTimeMillis() - (if (birthday == 0L) ConfigOptions.currentTimeMillis() else birthday)) / (365L * 24 * 60 * 60 * 1000)
    }

    /**
     * Fields not written here, such as hideIdState, dynamicSwitch and bgPicture, come back with
     * their defaults after unparcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(index)
        parcel.writeByte(if (isSelect) 1 else 0)
        parcel.writeString(id)
        parcel.writeString(token)
        parcel.writeString(ownerId)
        parcel.writeString(nickName)
        parcel.writeString(mark)
        parcel.writeString(account)
        parcel.writeString(portrait)
        parcel.writeString(label)
        parcel.writeString(countries)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(autograph)
        parcel.writeInt(sex)
        parcel.writeString(phone)
        parcel.writeString(mailbox)
        parcel.writeInt(whetherFriends)
        parcel.writeString(chatSetting)
        parcel.writeInt(state)
        parcel.writeDouble(exp)
        parcel.writeInt(grade)
        parcel.writeLong(vipTime)
        parcel.writeInt(vipType)
        parcel.writeInt(nameplate)
        parcel.writeInt(nickNameColour)
        parcel.writeString(bubbleUrl)
        parcel.writeString(fontColor)
        parcel.writeString(pendantUrl)
        parcel.writeString(groupEffects)
        parcel.writeLong(birthday)
        parcel.writeInt(beautifulNumber)
        parcel.writeLong(beautifulNumberTime)
        parcel.writeInt(source)
        parcel.writeInt(status)
        parcel.writeInt(type)
        parcel.writeInt(hideDuration)
        parcel.writeLong(updateTime)
        parcel.writeInt(only)
        parcel.writeInt(vipGrade)
        parcel.writeInt(specialSvip)
        parcel.writeLong(offlineTime)
        parcel.writeLong(overdueTime)
        parcel.writeString(userSettings)
        parcel.writeInt(blackDiamond)
        parcel.writeString(reason)
        parcel.writeInt(ranking)
        parcel.writeInt(online)
        parcel.writeByte(if (isLeft) 1 else 0)
        parcel.writeInt(role)
        parcel.writeByte(if (check) 1 else 0)
        parcel.writeInt(addMode)
        parcel.writeInt(ipSwitch)
        parcel.writeString(ipLocation)
        parcel.writeParcelable(userLockDTO, 0)
    }

    /**备注或昵称 */
    val alias: String? get() {
        // mark wins whenever it is non-null, even if it is empty; the chat-set showName is used
        // only when mark is null.
        val name = mark ?: chatSet?.showName
        return name?.trim()
    }

    @Ignore
    @Transient
    private var mChatSet: UserChatSet? = null

    /**获取聊天扩展设置 */
    val chatSet: UserChatSet? get() {
        // A cached object is reused even if chatSetting is later assigned directly; only
        // setChatSet refreshes both. A null result, from a null column or from both parsers
        // failing, is retried on the next call.
        if (mChatSet == null) {
            mChatSet = chatSetting?.let {
                try {
                    // Any Gson exception falls through to fastjson. If that also fails, the
                    // failure is logged and the result is null.
                    getAppGson().fromJson<UserChatSet>(it, UserChatSet::class.java)
                } catch (e: Exception) {
                    try {
                        JSON.parseObject(it, UserChatSet::class.java)
                    } catch (e2: Exception) {
                        w("json解析失败:", e2.message)
                        null
                    }
                }
            }
        }
        return mChatSet
    }

    /**设置聊天扩展设置 */
    suspend fun setChatSet(chatSet: UserChatSet?) {

        // A null argument leaves every field unchanged. Otherwise the JSON column, the cache and
        // mark are all updated so that chatSet and alias agree. The row is saved through
        // UserManager only when whetherFriends is 1.
        if (chatSet == null) return
        this.chatSetting = chatSet.toJsonString()
        this.mChatSet = chatSet
        this.mark = chatSet.mark
        if (whetherFriends == 1) {
            UserManager.getInstance().saveFriendLoc(this)
        }
    }

    /**
     * 是否是VIP
     */
    val isVip: Boolean
        get() = vipType == 1 || vipType == 2

    /**获取用户信息昵称 */
    val nick: String get() {
        return nickName.trim()
    }

    /**用户设置设置 */
    var setting: UserSettings?
    get() {
        // Prefers the in-memory settings object. Otherwise userSettings is parsed again on every
        // call and the result is not kept, so edits to that copy are lost unless written back, as
        // setSettingAttribute does. Any other exception is swallowed and the getter returns null.
        try {
            settings?.let {
                return it
            }
            userSettings?.let { headers ->
                return try {
                    getAppGson().fromJson<UserSettings>(headers, UserSettings::class.java)
                } catch (e: Exception) {

                    try {
                        JSON.parseObject(headers, UserSettings::class.java)
                    } catch (e2: Exception) {
                        logv("json解析失败:" + e2.message)
                        null
                    }
                }
            }
        } catch (ex: Exception) {

        }

        return null
    }

    /**用户设置设置 */
    set(headers) {
        // Null is ignored. Otherwise the object and its JSON column are set together, so later
        // reads return this same instance.
        if (headers == null) return
        settings = headers
        userSettings = headers.toJsonString()
    }

    @Ignore
    var settings: UserSettings? = null

    /**
     * The lambda mutates whatever setting returns, either the cached settings object or a freshly
     * parsed copy, and the result is serialized back into userSettings. For example, a lambda that
     * sets hideIdState to 1 is stored even though settings itself is not assigned.
     */
    fun setSettingAttribute(set: (UserSettings?) -> Unit) {
        val setting = this.setting
        set(setting)
        this.userSettings = setting.toJsonString()
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable lookup
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
