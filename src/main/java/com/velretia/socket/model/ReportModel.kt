/*
 * Mutable report record: an id, optional image, group and user references, and integer type and
 * reason codes.
 */
package com.velretia.socket.model

class ReportModel {
    var id = ""
    var img: String? = null
    var reportGroup: String? = null
    var reportId: String? = null
    var reportUser: String? = null
    var type = 0
    var user: String? = null
    var userId: String? = null
    var reason = 0
}
