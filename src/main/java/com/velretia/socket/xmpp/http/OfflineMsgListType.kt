package com.velretia.socket.xmpp.http

import com.google.gson.reflect.TypeToken
import com.velretia.socket.model.OfflineMsg

/**
 * Gson 解析 `List<OfflineMsg>` 用的类型标记。
 */
class OfflineMsgListType : TypeToken<List<OfflineMsg>>()
