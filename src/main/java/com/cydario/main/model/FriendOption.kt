/*
 * Serializable settings passed to a friend-selection screen: labels, selection limit, preselected
 * and excluded entries, and any chat messages or session being handled.
 */
package com.cydario.main.model

import com.cydario.commonlib.helper.getString
import com.cydario.main.R

import java.io.Serializable

import socket.db.model.ChatMessage

class FriendOption : Serializable {
    /**
     * Both default labels are read from string resources when the object is constructed.
     */
    var title = getString(R.string.select_friend)              //页面标题
    var rightText = getString(R.string.finish)         //右上角文字
    var type = 0
    var chatMsg: ArrayList<ChatMessage>? = null       //选中的话信息
    var sessionId: String? = null                              //选中的Session ID
    var max = Int.MAX_VALUE                                  //最大选择
    var selecteds: ArrayList<String>? = null                    //初始化选中
    var filter: ArrayList<String>? = null                       //黑名单
    var isSingle = false
}
