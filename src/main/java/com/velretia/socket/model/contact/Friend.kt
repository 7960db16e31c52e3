/*
 * Friend is a contact entry. It holds identity, display and VIP fields, and derives the name and
 * colour to show from them.
 */
package com.velretia.socket.model.contact

import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.cydario.commonlib.uikit.enums.VipColorType

/**
 * 通讯录好友实体
 */
open class Friend {
    /**
     * 用户绑定唯一id
     */
    @PrimaryKey
    var id: String = ""

    /**
     * 用户id
     */
    var account: String = ""

    /**
     * 用户昵称
     */
    var nickName: String = ""
    var portrait: String = ""
    /**
     * Optional remark. showName treats null the same as an empty remark.
     */
    var mark: String? = null
    var pinYin: String? = null
    var firstLetter: String? = null

    // 备注为空时显示昵称
    val showName: String get() {
        // A null remark becomes "". It falls back to nickName only when the remark is blank and
        // nickName is not. Example: mark "  ", nickName "Tom" gives "Tom". If both are blank, the
        // blank remark is returned and trimmed to "".
        val first = this.mark ?: ""
        return if (first.isBlank() && !nickName.isBlank()) {
            nickName
        } else {
            first
        }.trim()

    }

    var vipGrade: Int = 0
    var nickNameColour: Int = VipColorType.RED.type
    /** * 用户头像挂件 */
    var pendantUrl: String? = null

    /**
     * 用户昵称表情
     */
    var nicknameEmoji: String? = null

    /**
     *是否靓号
     */
    var beautifulNumber: Int = 0
    /**
     * Gson reads and writes this field under the JSON key "isOnly".
     */
    @SerializedName("isOnly")
    var only: Int = 0

    //用户在线状态 0-在线 1-离开 2-忙碌 3-隐身
    var online: Int = 0

    /**
     * 传送门隐藏剩余时间(分钟)
     * 一分钟刷新一次,时间精确到分钟,低于一分钟不显示
     */
    var hideDuration: Int = 0

    //离线时间
    var offlineTime: Long = 0//时间戳

    //是否真实用户(0-是,1-否)
    var realName:Int = 0

    var blackDiamond: Int = 0

    //0-普通用户 1-临时会员 2-永久会员
    var vipType: Int = 0
    /**
     * Forced to RED when vipType is 1, or when beautifulNumber is 1 and vipType is not 2, but only
     * while blackDiamond is 0. Example: vipType 0, beautifulNumber 1, blackDiamond 0 gives RED;
     * the same with blackDiamond 1 returns nickNameColour.
     */
    val svipColor: Int
        get() {
            if ((vipType == 1 || beautifulNumber == 1) && vipType != 2 && blackDiamond == 0) {
                return VipColorType.RED.type//临时会员或靓号显示红色
            }
            return this.nickNameColour
        }
}
