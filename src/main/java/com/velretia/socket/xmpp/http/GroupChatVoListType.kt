package com.velretia.socket.xmpp.http

import com.google.gson.reflect.TypeToken
import com.velretia.socket.model.GroupChatVo

/**
 * Gson 解析 `List<GroupChatVo>` 用的类型标记。
 */
class GroupChatVoListType : TypeToken<List<GroupChatVo>>()
