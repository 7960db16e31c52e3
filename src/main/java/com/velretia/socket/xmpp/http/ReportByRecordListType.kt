package com.velretia.socket.xmpp.http

import com.google.gson.reflect.TypeToken
import com.velretia.socket.model.ReportByRecord

/**
 * Gson 解析 `List<ReportByRecord>` 用的类型标记。
 */
class ReportByRecordListType : TypeToken<List<ReportByRecord>>()
