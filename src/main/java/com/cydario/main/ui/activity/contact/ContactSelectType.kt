/*
 * Integer codes for the mode a contact-selection screen runs in. Each constant is a distinct value
 * from 0 to 11, so callers can compare them with equality or a when branch.
 */
package com.cydario.main.ui.activity.contact

object ContactSelectType {
    /**
     * 选择联系人
     */
    const val CONTACT_SELECT_FRIEND = 0

    /**
     * 直接创建群聊
     */
    const val CONTACT_CREATE_GROUP = 1

    /**
     * 添加群成员
     */
    const val CONTACT_INVITE_MEMBER = 2

    /**
     *  要转发的联系人
     */
    const val CONTACT_FORWARD = 3

    /**
     * 创建好友分组 选择分组
     */
    const val CONTACT_CREATE_FRIEND_GROUP = 4

    /**
     * 赠送卡券 选人
     */
    const val CONTACT_GIVE_COUPON = 5

    /**
     * 群发消息 选人
     */
    const val CONTACT_MASS = 6

    /**
     * 设置隐身 选人
     */
    const val CONTACT_STEALTH = 7

    /**
     * This code and the next have no description. Their values, 8 and 9, only need to stay
     * distinct from the other codes.
     */
    const val CONTACT_TRANS = 8

    const val CONTACT_TRANS_FITTER = 9

    /**
     * 发送名片 选人
     */
    const val CONTACT_CARD = 10

    const val CONTACT_CHAT_GROUP = 11
}
