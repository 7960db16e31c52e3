package com.velretia.socket.model

/**举报记录*/
data class ReportByRecord(val reason: Int, val createTime: String)
