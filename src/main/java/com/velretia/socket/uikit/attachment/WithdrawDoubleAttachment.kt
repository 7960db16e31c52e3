/*
 * Builds the system notification shown when messages are withdrawn in both directions.
 * toNotificationAttachment picks a template with %s placeholders based on chat type, sender
 * account, role, message direction and whether targetId is set. For group chats it fills userIds
 * and userArray with the matching account ids and display names, in placeholder order. One-to-one
 * chats get text only, and a null chatMessage yields an empty NotificationAttachment.
 */
package com.velretia.socket.uikit.attachment

import android.text.TextUtils
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.commonlib.helper.gson.toJsonString

class WithdrawDoubleAttachment : MsgAttachment {

    // 被撤销者id
    var targetId: String? = null

    // 被撤销者群内显示名称
    var targetName: String? = null

    /**
     * Compared as a string against TeamRole values. A value matching none of Owner, ManagerSuper
     * or Manager falls to the plain-member branch.
     */
    var role: Int = 3

    override fun toJson(): String {
        return toJsonString()
    }

    fun toNotificationAttachment(chatMessage: ChatMessage?): NotificationAttachment {
        val attachment = NotificationAttachment()
        if (chatMessage != null) {
            if (chatMessage.isTeam) {
                //群聊
                var userId: Array<String>? = null
                var userArray: Array<String>? = null
                // For this sender account the first placeholder uses fixed id and name entries
                // instead of the sender's account and nick.
                if (chatMessage.fromAccount == "104") {
                    // TextUtils.isEmpty treats null and "" alike, so either one selects the
                    // whole-group text.
                    if (TextUtils.isEmpty(targetId)) {
                        attachment.text = "%s 双向撤回了全部消息"
                        userId = arrayOf("104")
                        userArray = arrayOf("群管家")
                    } else {
                        attachment.text = "%s 撤回了 %s 的全部消息"
                        userId = arrayOf("104", targetId.toString())
                        // If targetName is null, toString() puts the text "null" into the names.
                        userArray = arrayOf("群管家", targetName.toString())
                    }
                } else {
                    if (TeamRole.Owner.value == role.toString()) { // 群主发出的双向撤回
                        // Out means the current user sent it, so the text speaks as "you" and its
                        // only placeholder is the target.
                        if (chatMessage.directMethod == MsgDirectionEnum.Out) {
                            if (!TextUtils.isEmpty(targetId)) {
                                attachment.text = "你撤回了 %s 的全部消息"
                                userId = arrayOf(targetId.toString())
                                userArray = arrayOf(targetName.toString())
                            } else {
                                // userId stays null here, so the fallback below still fills in the
                                // sender's entry even though the text has no placeholder.
                                attachment.text = "你双向撤回了全部消息"
                            }
                        } else {
                            // Incoming texts leave userId null, so the fallback supplies the
                            // sender first and then the target, matching the placeholder order.
                            if (TextUtils.isEmpty(targetId)) {
                                attachment.text = "群主 %s 双向撤回了全部消息"
                            } else {
                                attachment.text = "群主 %s 撤回了 %s 的全部消息"
                            }
                        }
                    } else if (TeamRole.ManagerSuper.value == role.toString()) { // 超级管理员发出的双向撤回
                        if (chatMessage.directMethod == MsgDirectionEnum.Out) {
                            if (!TextUtils.isEmpty(targetId)) {
                                attachment.text = "你撤回了 %s 的全部消息"
                                userId = arrayOf(targetId.toString())
                                userArray = arrayOf(targetName.toString())
                            } else {
                                attachment.text = "你双向撤回了全部消息"
                            }
                        } else {
                            if (TextUtils.isEmpty(targetId)) {
                                attachment.text = "超级管理员 %s 双向撤回了全部消息"
                            } else {
                                attachment.text = "超级管理员 %s 撤回了 %s 的全部消息"
                            }
                        }
                    } else if (TeamRole.Manager.value == role.toString()) { // 管理员发出的双向撤回
                        if (chatMessage.directMethod == MsgDirectionEnum.Out) {
                            if (!TextUtils.isEmpty(targetId)) {
                                attachment.text = "你撤回了 %s 的全部消息"
                                userId = arrayOf(targetId.toString())
                                userArray = arrayOf(targetName.toString())
                            } else {
                                attachment.text = "你双向撤回了全部消息"
                            }
                        } else {
                            if (TextUtils.isEmpty(targetId)) {
                                attachment.text = "管理员 %s 双向撤回了全部消息"
                            } else {
                                attachment.text = "管理员 %s 撤回了 %s 的全部消息"
                            }
                        }
                    } else {
                        // Plain members only withdraw their own messages. targetId does not change
                        // the text, but the fallback still appends the target when it is non-null.
                        if (chatMessage.directMethod == MsgDirectionEnum.Out) {
                            attachment.text = "你撤回了群内自己所有消息"
                        } else {
                            attachment.text = " %s 撤回了群内自己的消息"
                        }
                    }
                }

                // This fallback covers every branch that left userId null. It checks only for
                // null, so an empty targetId still adds a second entry. For example, an incoming
                // owner withdrawal with targetId "u2" and targetName "Bob" gives userIds
                // [fromAccount, "u2"] and userArray [fromNick, "Bob"].
                if (userId == null) {
                    if (targetId != null) {
                        userId = arrayOf(chatMessage.fromAccount, targetId.toString())
                        userArray = arrayOf(
                            chatMessage.fromNick,
                            targetName.toString()
                        )
                    } else {
                        userId = arrayOf(chatMessage.fromAccount)
                        userArray = arrayOf(
                            chatMessage.fromNick
                        )
                    }
                }
                attachment.userIds = userId
                attachment.userArray = userArray
            } else {
                // One-to-one chats set no userIds or userArray, because their texts have no
                // placeholders.
                if (chatMessage.directMethod == MsgDirectionEnum.Out) {
                    attachment.text = "你双向撤回了全部消息"
                } else {
                    attachment.text = "对方双向撤回了全部消息"
                }
            }

        }
        return attachment
    }
}
