/*
 * Lists the event kinds carried in LiveEvent.type, so one bus channel can tell chat, team and
 * action updates apart.
 */
package com.cydario.commonlib.tri.bus

enum class EventType {
    EVENT_CHAT_CLEAR_MESSAGE,//清空聊天消息列表
    EVENT_CHAT_UPDATE_MESSAGE,//更新消息
    EVENT_TEAM_ACTIVE_CHANGE,//通讯组切换
    EVENT_CHAT_REPLY_MESSAGE,//引用聊天消息
    EVENT_SHOW_POKE_SUCCESS,
    EVENT_ACTION_LIST_CHANGE,
    EVENT_ACTION_WITHDRAW_RESET,
    EVENT_ACTION_HOME_OFFLINE_MSG_FINISH,//主页面离线消息处理结束
}
